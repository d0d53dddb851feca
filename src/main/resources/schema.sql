CREATE TABLE IF NOT EXISTS bp_domain_service (
	domain_service_id BIGINT AUTO_INCREMENT PRIMARY KEY,
	domain_id BIGINT,
	code VARCHAR(255),
	name VARCHAR(255),
	description VARCHAR(1000),
	data_status VARCHAR(1),
	done_date DATETIME
);
CREATE TABLE IF NOT EXISTS bp_domain (
	domain_id BIGINT AUTO_INCREMENT PRIMARY KEY,
	src_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS bp_service_catalog (
	service_catalog_id BIGINT AUTO_INCREMENT PRIMARY KEY,
	parent_ref_service_catalog_id BIGINT,
	code VARCHAR(255),
	name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS bp_catalog_services (
	service_catalog_id BIGINT,
	domain_service_id BIGINT,
	done_date DATETIME
);
