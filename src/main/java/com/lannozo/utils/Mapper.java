/*
 * Holds one static ObjectMapper that ignores unknown JSON properties. getMapper hands it out for
 * parsing, and map uses its convertValue.
 */
package com.lannozo.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * One shared Jackson ObjectMapper; map converts an object to another type property by property
 * (a DTO to its Realm model and back), skipping properties the target lacks.
 */
public final class Mapper {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Mapper() {
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static <T> T map(Object source, Class<T> type) {
        // Works by matching property names, so a source property with no same-named target is
        // dropped and an unmatched target property is left unset.
        return MAPPER.convertValue(source, type);
    }
}
