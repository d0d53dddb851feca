/*
 * A JPA entity mapped to the bp_domain_service table, holding a service's code, name, status flag
 * and done date. It is a plain mutable bean with no logic of its own. Repository finders query it
 * by these fields.
 */
package com.ai.bmg.domain.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "bp_domain_service")
public class DomainService {

	/**
	 * The database fills this through an identity column on insert, so it stays null until the
	 * entity has been persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long domainServiceId;

	private String code;

	private String name;

	private String dataStatus;

	private Date doneDate;

	public Long getDomainServiceId() {
		return domainServiceId;
	}

	public void setDomainServiceId(Long domainServiceId) {
		this.domainServiceId = domainServiceId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(String dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Date getDoneDate() {
		return doneDate;
	}

	public void setDoneDate(Date doneDate) {
		this.doneDate = doneDate;
	}

}
