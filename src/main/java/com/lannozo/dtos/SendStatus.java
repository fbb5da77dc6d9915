/*
 * Lists send stages, each with an error counterpart, plus SUCCESS and NONE.
 */
package com.lannozo.dtos;

public enum SendStatus {
    CREATING, CREATING_ERROR, UPLOADING, UPLOADING_ERROR, DISTRIBUTING, DISTRIBUTING_ERROR, GETTING, GETTING_ERROR, SUCCESS, NONE
}
