/*
 * Holds one user photo as raw bytes in a public field.
 */
package app.selrira.com;

public class UserPhoto {
    public byte[] PhotoUser;
}
