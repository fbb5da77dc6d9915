/*
 * Strips professions whose description matches a fixed ignore set, which includes the label
 * returned by otherString.
 */
package com.lannozo.utils_form;

import com.lannozo.dtos.UserProfessionDto;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerFieldsDefinition {

    /*
    * MEDICAL STUFF
    * */
    public static final List<UserProfessionDto> removeIgnoredProfessions(List<UserProfessionDto> professions){
        List<String> ignoredProfessionDescription = new ArrayList<>();
        ignoredProfessionDescription.add("Medical Student");
        ignoredProfessionDescription.add(otherString());

        // Matches are gathered first and removed afterwards, because removing from the list inside
        // the for-each loop would throw ConcurrentModificationException.
        List<UserProfessionDto> removesList = new ArrayList<>();
        for (UserProfessionDto dto : professions){
            if (ignoredProfessionDescription.contains(dto.getDescription())){
                removesList.add(dto);
            }
        }

        professions.removeAll(removesList);

        // The caller's list is changed in place and returned itself, not a copy.
        return professions;
    }

    public static final String otherString() {
        return "Other";
    }
}
