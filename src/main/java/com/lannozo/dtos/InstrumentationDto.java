/*
 * Describes one instrumentation event: the feature and event that fired, a timestamp, the logger
 * version, and nested user and properties objects. Every field is stored exactly as set.
 */
package com.lannozo.dtos;

public class InstrumentationDto extends GenericDto {

    private String feature;
    private String event;
    /**
     * Kept as a String, so this class does no date parsing or format check; the getter returns
     * whatever text was set.
     */
    private String timestamp;
    private String loggerVersion;
    /**
     * InstrumentationUserDto carries the ip, uid and role of the acting user; both nested objects
     * stay null until set.
     */
    private InstrumentationUserDto user;
    private InstrumentationPropertiesDto properties;

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLoggerVersion() {
        return loggerVersion;
    }

    public void setLoggerVersion(String loggerVersion) {
        this.loggerVersion = loggerVersion;
    }

    public InstrumentationUserDto getUser() {
        return user;
    }

    public void setUser(InstrumentationUserDto user) {
        this.user = user;
    }

    public InstrumentationPropertiesDto getProperties() {
        return properties;
    }

    public void setProperties(InstrumentationPropertiesDto properties) {
        this.properties = properties;
    }
}
