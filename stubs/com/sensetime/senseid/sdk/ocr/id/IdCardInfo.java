// Stand-in for SenseTime's id.IdCardInfo (OCR SDK, not served): the fields read from an ID card;
// side 1 is the front, 2 the back, 0 both.
package com.sensetime.senseid.sdk.ocr.id;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class IdCardInfo {
    int side;
    String name;
    String gender;
    String nation;
    String birthdayYear;
    String birthdayMonth;
    String birthdayDay;
    String address;
    String number;
    String authority;
    String timeLimit;
    IdCardSource frontImageType = IdCardSource.UNKNOWN;
    IdCardSource backImageType = IdCardSource.UNKNOWN;
    Bitmap frontImage;
    Bitmap backImage;
    Rect nameRect;
    Rect numberRect;
    Rect photoRect;

    public int getSide() {
        return side;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthdayYear() {
        return birthdayYear;
    }

    public String getBirthdayMonth() {
        return birthdayMonth;
    }

    public String getBirthdayDay() {
        return birthdayDay;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getAuthority() {
        return authority;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public IdCardSource getFrontImageType() {
        return frontImageType;
    }

    public IdCardSource getBackImageType() {
        return backImageType;
    }

    public Bitmap getFrontImage() {
        return frontImage;
    }

    public Bitmap getBackImage() {
        return backImage;
    }

    public Rect getNameRect() {
        return nameRect;
    }

    public Rect getNumberRect() {
        return numberRect;
    }

    public Rect getPhotoRect() {
        return photoRect;
    }
}
