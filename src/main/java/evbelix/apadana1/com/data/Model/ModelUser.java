/*
 * Holds one user as both a Gson response model and a Realm object, so the same class parses the
 * server's JSON and is stored by UserCache. SerializedName maps server keys such as title, avatar
 * and major_id onto the fields. Public getters and setters go through the realmGet$ and realmSet$
 * pairs. UserCache copies the user through the setters into a new managed row.
 */
package evbelix.apadana1.com.data.Model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ModelUser extends RealmObject {

    @SerializedName("id")
    int ID;

    @SerializedName("title")
    String Name;

    @SerializedName("avatar")
    String Image;

    /**
     * Has no SerializedName, so the JSON key must be spelled Bio exactly.
     */
    String Bio;

    @SerializedName("phone")
    String PhoneNumber;

    @SerializedName("major_id")
    int MajorID;

    @SerializedName("major")
    String MajorName;

    /**
     * Filled from the verifycode key. UserCache does not copy it, so a cached user has it null.
     */
    @SerializedName("verifycode")
    String VerifyCode;

    /**
     * Private, unlike the other fields, and read from the api_token key. UserCache does not copy
     * this one either.
     */
    @SerializedName("api_token")
    private String apiToken;

    /**
     * Used by Realm and Gson; leaves every field at null or 0.
     */
    public ModelUser() {
    }

    /**
     * The argument order is ID, name, phoneNumber, image, Bio, which differs from the field order.
     * MajorID stays 0, and MajorName, VerifyCode and apiToken stay null.
     */
    public ModelUser(int ID, String name, String phoneNumber, String image, String Bio) {
        realmSet$ID(ID);
        realmSet$Name(name);
        realmSet$PhoneNumber(phoneNumber);
        realmSet$Image(image);
        realmSet$Bio(Bio);
    }

    public String getVerifyCode() {
        return realmGet$VerifyCode();
    }

    public void setVerifyCode(String verifyCode) {
        realmSet$VerifyCode(verifyCode);
    }

    public String getMajorName() {
        return realmGet$MajorName();
    }

    public void setMajorName(String majorName) {
        realmSet$MajorName(majorName);
    }

    public int getID() {
        return realmGet$ID();
    }

    public void setID(int ID) {
        realmSet$ID(ID);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getImage() {
        return realmGet$Image();
    }

    public void setImage(String image) {
        realmSet$Image(image);
    }

    public String getBio() {
        return realmGet$Bio();
    }

    public void setBio(String bio) {
        realmSet$Bio(bio);
    }

    public String getPhoneNumber() {
        return realmGet$PhoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$PhoneNumber(phoneNumber);
    }

    public int getMajorID() {
        return realmGet$MajorID();
    }

    public void setMajorID(int majorID) {
        realmSet$MajorID(majorID);
    }

    public String getApiToken() {
        return realmGet$apiToken();
    }

    public void setApiToken(String token) {
        realmSet$apiToken(token);
    }


    /**
     * Plain field accessors that every public getter and setter goes through; when adding a field,
     * add a matching pair and route its getter and setter through it.
     */
    public int realmGet$ID() {
        return ID;
    }

    public void realmSet$ID(int ID) {
        this.ID = ID;
    }

    public String realmGet$Name() {
        return Name;
    }

    public void realmSet$Name(String name) {
        Name = name;
    }

    public String realmGet$Image() {
        return Image;
    }

    public void realmSet$Image(String image) {
        Image = image;
    }

    public String realmGet$Bio() {
        return Bio;
    }

    public void realmSet$Bio(String bio) {
        Bio = bio;
    }

    public String realmGet$PhoneNumber() {
        return PhoneNumber;
    }

    public void realmSet$PhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public int realmGet$MajorID() {
        return MajorID;
    }

    public void realmSet$MajorID(int majorID) {
        MajorID = majorID;
    }


    public String realmGet$MajorName() {
        return MajorName;
    }

    public void realmSet$MajorName(String majorName) {
        MajorName = majorName;
    }

    public String realmGet$apiToken() {
        return apiToken;
    }

    public void realmSet$apiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String realmGet$VerifyCode() {
        return VerifyCode;
    }

    public void realmSet$VerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }


}
