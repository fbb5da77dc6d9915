/*
 * Empty base class that implements the marker interface and that the contact repositories extend.
 */
package com.lannozo.database.repository.impl;

import com.lannozo.database.repository.IBaseRepository;

public class BaseRepository implements IBaseRepository {

    @SuppressWarnings("unused")
    private static final String LOG_TAG = BaseRepository.class.getSimpleName();
}
