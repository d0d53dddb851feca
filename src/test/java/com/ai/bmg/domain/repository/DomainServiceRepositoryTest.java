/*
 * Integration tests that run the finder and query methods of the domain-service repositories
 * against a full Spring Boot context. Before each test, fixture rows from domain-services.sql are
 * loaded, and the test transaction is rolled back afterwards, so tests do not see each other's
 * changes. Entity results and map-shaped row results are both reduced to id lists. Assertions
 * compare those lists as lists where the order of results is part of the contract, and as sets
 * where it is not.
 */
package com.ai.bmg.domain.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ai.bmg.domain.model.DomainService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
@Sql("/domain-services.sql")
public class DomainServiceRepositoryTest {

	@Autowired
	private DomainServiceRepository repository;

	@Autowired
	private DomainServiceRepositoryCustom custom;

	/**
	 * Keeps the result order, so list comparisons also check how the query sorted the results.
	 */
	private static List<Long> ids(List<DomainService> services) {
		return services.stream().map(DomainService::getDomainServiceId).collect(Collectors.toList());
	}

	/**
	 * Rows are keyed by upper-case column labels. The id is read through Number because the JDBC
	 * driver may return it as Integer, Long or BigDecimal.
	 */
	private static List<Long> rowIds(List<Map<String, Object>> rows) {
		return rows.stream().map(row -> ((Number) row.get("DOMAIN_SERVICE_ID")).longValue()).collect(Collectors.toList());
	}

	private List<Long> searchIds(String serchCon, long parentId) throws Exception {
		return rowIds(custom.findAllDomainServicesAndTags(serchCon, parentId));
	}

	@Test
	public void findersByField() throws Exception {
		assertEquals(Arrays.asList(9101L), ids(repository.findByCode("SVC1")));
		assertEquals(Arrays.asList(9102L), ids(repository.findByName("zq order query")));
		assertEquals(Arrays.asList(9103L), ids(repository.findByDataStatus("0")));
		// IN queries promise no order, so these two results are compared as sets.
		assertEquals(new HashSet<>(Arrays.asList(9101L, 9103L)), new HashSet<>(ids(repository.findByDomainServiceIdIsIn(Arrays.asList(9101L, 9103L)))));
		assertEquals(new HashSet<>(Arrays.asList(9102L, 9104L)), new HashSet<>(ids(repository.findByCodeIsIn(Arrays.asList("SVC2", "XSVC4")))));
	}

	@Test
	public void findByCodeLikeWithinDoneDates() throws Exception {
		// SVC% has no leading wildcard, so 9104, whose code is XSVC4, is excluded. 9101 has code
		// SVC1 yet is absent, so the date bounds must be what drop it.
		List<DomainService> found = repository.findByCodeLikeAndDoneDateBetween("SVC%", Timestamp.valueOf("2026-01-15 00:00:00"), Timestamp.valueOf("2026-03-15 00:00:00"));
		assertEquals(new HashSet<>(Arrays.asList(9102L, 9103L)), new HashSet<>(ids(found)));
	}

	@Test
	public void findActiveByNameWithinIds() throws Exception {
		assertEquals(Arrays.asList(9101L), ids(custom.findByNameLikeAndDomainServiceIdIn("order", Arrays.asList(9101L, 9103L))));
		// A blank name still matches, and the result comes back in the order 9102, 9104, 9101, not
		// in id order.
		assertEquals(Arrays.asList(9102L, 9104L, 9101L), ids(custom.findByNameLikeAndDomainServiceIdIn(" ", Arrays.asList(9101L, 9102L, 9104L))));
		// An empty id list returns rows rather than none, so it acts as no id filter. 9103 is
		// absent from every result in this test.
		assertEquals(Arrays.asList(9102L, 9101L), ids(custom.findByNameLikeAndDomainServiceIdIn("zq order", Collections.emptyList())));
	}

	@Test
	public void findTagsOfServices() throws Exception {
		Set<Map<String, Object>> expected = new HashSet<>(Arrays.asList(
				Map.of("serviceCatalogId", 9201L, "serviceCatalogName", "Cat A", "domainServiceId", 9101L),
				Map.of("serviceCatalogId", 9202L, "serviceCatalogName", "Cat B", "domainServiceId", 9102L)));
		// Keys here are camelCase, unlike the upper-case row keys. 9104 is passed in but yields no
		// map, so services without a catalog contribute nothing.
		assertEquals(expected, new HashSet<>(custom.findTagByDomainServiceIdIn(Arrays.asList(9101L, 9102L, 9104L))));
	}

	@Test
	public void findAllServicesWithTags() throws Exception {
		// Empty search text with parent id 0 returns all four services, in this fixed order.
		List<Map<String, Object>> all = custom.findAllDomainServicesAndTags("", 0L);
		assertEquals(Arrays.asList(9103L, 9102L, 9101L, 9104L), rowIds(all));
		Map<String, Object> row = all.get(1);
		assertEquals(Timestamp.valueOf("2026-05-01 00:00:00"), row.get("CATALOG_SERVICES_DONE_DATE"));
		assertEquals(Timestamp.valueOf("2026-03-01 00:00:00"), row.get("DOMAIN_SERVICE_DONE_DATE"));
		assertEquals(Arrays.asList("zq order query", "d2", "SVC2", "CB", "Cat B", "SrcBeta"), Arrays.asList(row.get("DOMAIN_SERVICE_NAME"),
				row.get("DOMAIN_SERVICE_DESCRIPTION"), row.get("DOMAIN_SERVICE_CODE"), row.get("SERVICE_CATALOG_CODE"), row.get("SERVICE_CATALOG_NAME"), row.get("SRC_NAME")));
		assertEquals(Arrays.asList(9202L, 9002L), Arrays.asList(((Number) row.get("SERVICE_CATALOG_ID")).longValue(), ((Number) row.get("DOMAIN_ID")).longValue()));
		// 9104 still appears, with null catalog columns, so services that have no catalog are kept
		// in the result.
		assertNull(all.get(3).get("SERVICE_CATALOG_ID"));
		assertNull(all.get(3).get("SERVICE_CATALOG_NAME"));
		assertEquals(Arrays.asList(9102L), searchIds("query", 0L));
		assertEquals(Arrays.asList(9104L), searchIds("XSVC", 0L));
		// The search text also matches the source name, which both 9102 and 9104 carry.
		assertEquals(Arrays.asList(9102L, 9104L), searchIds("SrcBeta", 0L));
		// A non-zero parent id narrows the result to 9102 and 9101, the same two services that
		// findTagsOfServices shows carrying a catalog.
		assertEquals(Arrays.asList(9102L, 9101L), searchIds("", 9200L));
		assertEquals(Arrays.asList(9103L), searchIds("zq", 9300L));
	}

}
