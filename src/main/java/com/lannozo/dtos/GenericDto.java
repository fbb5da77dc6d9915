/*
 * Package-private base that makes Jackson skip unknown JSON keys in subclasses and marks them
 * Serializable.
 */
package com.lannozo.dtos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
class GenericDto implements Serializable {


}
