DELETE FROM bp_catalog_services;
DELETE FROM bp_service_catalog;
DELETE FROM bp_domain_service;
DELETE FROM bp_domain;
INSERT INTO bp_domain VALUES (9001, 'SrcAlpha'), (9002, 'SrcBeta');
INSERT INTO bp_domain_service VALUES
	(9101, 9001, 'SVC1', 'zq order', 'd1', '1', '2026-01-01'),
	(9102, 9002, 'SVC2', 'zq order query', 'd2', '1', '2026-03-01'),
	(9103, 9001, 'SVC3', 'zq order old', 'd3', '0', '2026-02-01'),
	(9104, 9002, 'XSVC4', 'plain', 'd4', '1', '2026-02-15');
INSERT INTO bp_service_catalog VALUES (9201, 9200, 'CA', 'Cat A'), (9202, 9200, 'CB', 'Cat B'), (9203, 9300, 'CC', 'Cat C');
INSERT INTO bp_catalog_services VALUES (9201, 9101, '2026-04-01'), (9202, 9102, '2026-05-01'), (9203, 9103, '2026-06-01');
