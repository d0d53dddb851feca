// Stand-in for the maker's CustomRepository, which no registry serves: a Spring Data base interface that adds nothing to JpaRepository.
package com.ai.abc.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface CustomRepository<T, ID> extends JpaRepository<T, ID> {
}
