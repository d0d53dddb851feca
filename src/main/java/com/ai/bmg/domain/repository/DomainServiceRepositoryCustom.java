/*
 * Declares hand-written domain service queries: a name-and-id filter that returns entities, plus
 * two queries that return catalog tag rows as maps.
 */
package com.ai.bmg.domain.repository;

import com.ai.bmg.domain.model.DomainService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface DomainServiceRepositoryCustom {
	
	public  List<DomainService> findByNameLikeAndDomainServiceIdIn(String name,List<Long> ids) throws Exception ;
	
	public List<Map> findTagByDomainServiceIdIn(List<Long> ids)throws Exception;
	
	public List<Map<String, Object>> findAllDomainServicesAndTags( String serchCon,Long parentId)throws Exception;

}
