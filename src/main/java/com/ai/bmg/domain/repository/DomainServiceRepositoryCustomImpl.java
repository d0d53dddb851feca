/*
 * Implements those queries on the injected JPA EntityManager. The name-and-id filter is built with
 * the Criteria API and returns entities. The two tag lookups run native SQL joining service,
 * catalog and domain tables. They turn each row array into a map with fixed keys, so the column
 * order in each SELECT must match the index reads that follow it.
 */
package com.ai.bmg.domain.repository;

import com.ai.bmg.domain.model.DomainService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class DomainServiceRepositoryCustomImpl implements DomainServiceRepositoryCustom {
	
	/**
	 * Container-injected persistence context, used by all three queries.
	 */
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public List<DomainService> findByNameLikeAndDomainServiceIdIn(String name,List<Long> ids) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();  
		CriteriaQuery<DomainService> query = cb.createQuery(DomainService.class);  
		Root<DomainService> root = query.from(DomainService.class); 
		
		List<Predicate> predicates = new ArrayList<Predicate>();
		// A null or blank name adds no name condition; otherwise it is a contains match, e.g.
		// "pay" becomes "%pay%".
		if(null != name && !name.trim().isEmpty()){
			predicates.add(cb.like(root.<String>get("name"),"%"+name+"%"));
		}
		// A null or empty id list adds no id restriction at all, rather than matching nothing.
		if (null != ids && 0 < ids.size() ) {
			predicates.add(root.get("domainServiceId").in(ids));
		}
		// The status condition is always present, so the AND below is never empty; with no name
		// and no ids this returns every dataStatus "1" service, newest doneDate first.
		predicates.add(cb.equal(root.<String>get("dataStatus"),"1"));
		query.where(cb.and(predicates.toArray(new Predicate[0])));
	     
	    //添加 order by
	    query.orderBy(cb.desc(root.get("doneDate")));
		return entityManager.createQuery(query).getResultList();
	}

	@Override
	public List<Map> findTagByDomainServiceIdIn(List<Long> ids)throws Exception {
		
		// List.toString gives "[3, 7]", and stripping the brackets leaves "3, 7" for the IN list.
		String idStr = ids.toString().replace("[", "").replace("]", "");
		
		String sql = "select m.service_catalog_id,m.name,n.domain_service_id from bp_service_catalog m,bp_catalog_services n where m.service_catalog_id = n.service_catalog_id and n.domain_service_id in ( " +idStr +" ) ";
		
		// A native multi-column select returns each row as an Object[], in SELECT column order.
		List list = entityManager.createNativeQuery(sql).getResultList();
		List<Map> retList = new ArrayList<Map>();
		if(null != list && list.size() >0){
			for (Object obj : list) {
				if (obj instanceof Object[]) {
					Object[] arr = (Object[]) obj;
					Map map = new HashMap();
					// The id columns are cast to BigInteger, so this relies on the driver
					// returning that type for them, or a ClassCastException is thrown; a null
					// catalog name at index 1 would throw on toString.
					map.put("serviceCatalogId", ((BigInteger)arr[0]).longValue());
					map.put("serviceCatalogName",  arr[1].toString());
					map.put("domainServiceId", ((BigInteger)arr[2]).longValue());
					retList.add(map);
				}
			}
		}
		
		
		return retList;
	}
  
	@Override
	public List<Map<String, Object>> findAllDomainServicesAndTags(String serchCon,Long parentId) throws Exception {
		
		// The left joins keep services with no domain or catalog, leaving those columns null. A
		// service in several catalogs yields one row per catalog. The eleven columns are read by
		// index 0 to 10 below.
		String sql = "SELECT  b.`done_date` as bp_catalog_services_done_date,  a.`done_date`as bp_domain_service_done_date, a.`domain_service_id` domain_service_id, a.`name` domain_service_name, a.`description` domain_service_description, a.`code` domain_service_code, c.`service_catalog_id` service_catalog_id, c.`code` service_catalog_code, c.`name` service_catalog_name,d.`src_name` src_name,a.`domain_id` domain_id "+ 
		"FROM `bp_domain_service` a "+
		"LEFT JOIN `bp_domain` d  ON a.`domain_id` = d.`domain_id` "+
		"LEFT JOIN `bp_catalog_services` b ON a.`domain_service_id` = b.`domain_service_id` "+
		"LEFT JOIN `bp_service_catalog` c ON  b.`service_catalog_id` = c.`service_catalog_id`  "+
		"WHERE 1=1 ";
		
		//搜索条件以绑定参数传入
		if(StringUtils.isNotEmpty(serchCon)){
			// One named parameter is used for all three LIKE tests and is bound once further down.
			sql = sql + " AND  (a.`name` LIKE   :serchCon"+
					    " OR a.`code` LIKE :serchCon"+
					    " OR  d.`src_name` LIKE :serchCon)";	
		}
		
		// A parentId of 0 skips this filter. Otherwise it keeps services linked to at least one
		// catalog whose parent_ref_service_catalog_id equals parentId. The outer joins still list
		// all of that service's catalogs, not only the matching ones.
		if(0 != parentId){
			sql = sql + " AND a.`domain_service_id` in (SELECT  aa.`domain_service_id` domain_service_id  FROM  `bp_domain_service` aa  "+
															         "LEFT JOIN `bp_catalog_services` bb ON aa.`domain_service_id` = bb.`domain_service_id`  "+
															         "LEFT JOIN `bp_service_catalog` cc ON bb.`service_catalog_id` = cc.`service_catalog_id`  "+
															         "WHERE  cc.`parent_ref_service_catalog_id` = " +parentId+
															         " GROUP BY aa.`domain_service_id`) ";
			
		}
		
		//按“最后更新时间”降序排序
		sql = sql + " ORDER BY  b.`done_date` DESC,  a.`done_date` DESC";
	
		
		Query nativeQuery = entityManager.createNativeQuery(sql);
		// This repeats the check that added the placeholder, so the parameter is bound exactly
		// when the SQL contains it.
		if(StringUtils.isNotEmpty(serchCon)){
			// The value is wrapped for a contains match, e.g. "order" becomes "%order%".
			nativeQuery.setParameter("serchCon", "%"+serchCon+"%");
		}
		List list = nativeQuery.getResultList();
		List<Map<String, Object>> retList = new ArrayList<Map<String, Object>>();
		if(null != list && list.size() >0){
			for (Object obj : list) {
				if (obj instanceof Object[]) {
					Object[] arr = (Object[]) obj;
					Map<String, Object> map = new HashMap<String, Object>();
					// Values are stored raw, with whatever types the driver returns, under
					// upper-case keys.
					map.put("CATALOG_SERVICES_DONE_DATE", arr[0]);
					map.put("DOMAIN_SERVICE_DONE_DATE", arr[1]);
					map.put("DOMAIN_SERVICE_ID", arr[2]);
					map.put("DOMAIN_SERVICE_NAME", arr[3]);
					map.put("DOMAIN_SERVICE_DESCRIPTION", arr[4]);
					map.put("DOMAIN_SERVICE_CODE", arr[5]);
					map.put("SERVICE_CATALOG_ID", arr[6]);
					map.put("SERVICE_CATALOG_CODE", arr[7]);
					map.put("SERVICE_CATALOG_NAME", arr[8]);
					map.put("SRC_NAME", arr[9]);
					map.put("DOMAIN_ID", arr[10]);
					retList.add(map);
				}
			}
		}
		
		return retList;
	}

}
