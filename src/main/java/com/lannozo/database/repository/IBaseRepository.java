/*
 * Marker interface with no members, implemented by the repository base class.
 */
package com.lannozo.database.repository;

public interface IBaseRepository {
}
