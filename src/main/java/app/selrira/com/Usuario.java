package app.selrira.com;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved person that can be added to bills. Inactive people stay in the table.
 */
@Entity(tableName = "usuarios")
public class Usuario {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String nombre;

    private byte[] imagen;

    private Boolean active;

    /**
     * Used when reading rows; active is set afterwards through setActive.
     */
    public Usuario(int id, String nombre, byte[] imagen) {
        this.id = id;
        this.nombre = nombre;
        this.imagen = imagen;
    }

    /**
     * A new person, active from the start; id stays 0 until the insert assigns one.
     */
    @Ignore
    public Usuario(String nombre, byte[] imagen) {
        this.nombre = nombre;
        this.imagen = imagen;
        this.active = true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
