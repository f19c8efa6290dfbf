/*
 * Holds a country name and a country code. Gson reads and writes them from JSON under the keys
 * "country" and "countryCode" because of SerializedName. The no-argument constructor lets Gson
 * build an instance before it fills the fields.
 */
package elsavia.brain.game.com.quizcraft.retrofit;

import com.google.gson.annotations.SerializedName;

public class GeoModel {
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;

    public GeoModel() {
    }

    public GeoModel(String country, String countryCode) {
        this.country = country;
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
