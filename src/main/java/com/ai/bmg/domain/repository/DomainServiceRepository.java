/*
 * Declares lookups of DomainService records, each returning a list: by exact code, name or data
 * status, by a list of ids or codes, and by a code pattern combined with a done-date range given
 * as start and end dates.
 */
package com.ai.bmg.domain.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.domain.model.DomainService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface DomainServiceRepository extends CustomRepository<DomainService, Long>{
	
	public List<DomainService> findByCode(String code) throws Exception;
	
	public List<DomainService> findByName(String name) throws Exception;
	
	public List<DomainService> findByDataStatus(String dataStatus) throws Exception;
	
	public List<DomainService> findByDomainServiceIdIsIn(List<Long> ids) throws Exception;
	
	public List<DomainService> findByCodeIsIn(List<String> codes) throws Exception;
	
	public List<DomainService> findByCodeLikeAndDoneDateBetween(String code,Date startDate,Date endDate) throws Exception;

}
