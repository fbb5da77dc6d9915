/*
 * Contract for saving a batch of contact DTOs into a Realm that the caller supplies.
 */
package com.lannozo.database.repository;

import com.lannozo.dtos.ContactDto;

import io.realm.Realm;

import java.util.List;

public interface IContactRepository {

    void storeContacts(Realm realm, List<ContactDto> contacts);

}
