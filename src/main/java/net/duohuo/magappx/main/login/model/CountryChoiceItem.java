/*
 * Plain bean holding a country name and its phone code as strings, read by CountryAdapter for its
 * two text lines.
 */
package net.duohuo.magappx.main.login.model;

/**
 * A country or region of the site's countryCode list, with its phone code.
 */
public class CountryChoiceItem {

    private String country;

    private String code;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
