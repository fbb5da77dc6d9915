/*
 * Pairs a public key, held here as a String, with an identifier string. UserDto stores its public
 * key as a byte array instead.
 */
package com.lannozo.dtos;

public class UserKeysDto extends GenericDto {

    private String publicKey;
    private String identifier;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
