/*
 * Query result that pairs one BillUser with one BillConsum row, both embedded by Room, and exposes
 * their fields through flat getters; getCost turns the consumption value into text.
 */
package app.selrira.com;

import androidx.room.Embedded;

public class BillUserAndConsum {

    @Embedded
    BillUser billUser;
    @Embedded
    BillConsum billConsum;

    public String getNameUser(){
        return billUser.getNameUser();
    }

    public int getIdUser(){
        return billUser.getIdUser();
    }


    public byte[] getPhotoUser(){
        return billUser.getPhotoUser();
    }

    public boolean getCheck(){
        return billConsum.getActive();
    }

    public String getCost(){
        return String.valueOf(billConsum.getValue());
    }

    public int getIdConsum(){
        return billConsum.getIdConsum();
    }

}
