/*
 * A plain row holder with no logic. A row is a user, a group or a header according to which of
 * userDto, groupDto and header the caller fills, since nothing here forces exactly one of them.
 * The selected flag and the CheckBox reference are separate fields, so setSelected neither checks
 * nor unchecks the box, and the caller must keep the two in step.
 */
package com.lannozo.dtos;

import android.widget.CheckBox;

/**
 * One row of the invite list: a user, a group or a letter header, with its selection state and
 * the check box that shows it.
 */
public class MixedContactDto {

    private UserDto userDto;
    private GroupDto groupDto;
    private String header;
    /**
     * Primitive, so a new row starts unselected (false).
     */
    private boolean selected;
    private boolean isTonicContact;
    /**
     * Holds a reference to a live Android view. Unlike the other types here, this class does not
     * extend GenericDto.
     */
    private CheckBox checkBox;

    public UserDto getUserDto() {
        return userDto;
    }

    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }

    public GroupDto getGroupDto() {
        return groupDto;
    }

    public void setGroupDto(GroupDto groupDto) {
        this.groupDto = groupDto;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isTonicContact() {
        return isTonicContact;
    }

    public void setisTonicContact(boolean isTonicContact) {
        this.isTonicContact = isTonicContact;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
