/*
 * Room data access interface for the usuarios table. It handles insert, lookup by id, update,
 * permanent delete, deactivation by id, and several read queries.
 */
package app.selrira.com;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UsuarioDao {
    @Insert
    void addUsuario(Usuario user);

    @Query("SELECT * FROM usuarios WHERE id = :id")
    Usuario getUsuario(String id);

    @Update
    void updateUsuario(Usuario user);

    @Delete
    void deleteUsuario(Usuario user);

    /**
     * Deactivation keeps the row and only sets active to 0, unlike deleteUsuario, which removes
     * the row.
     */
    @Query("UPDATE usuarios SET active = 0 WHERE id = :id")
    void supressUsuario(int id);

    @Query("SELECT DISTINCT * FROM usuarios WHERE nombre NOT IN ( " +
            "SELECT nombre FROM usuarios WHERE imagen IN " +
            "( SELECT imagen FROM usuarios) )" +
            "ORDER BY nombre ASC")
    List<Usuario> getUsuarios();

    @Query("SELECT * FROM usuarios ORDER BY nombre ASC")
    List<Usuario> getAllUsuarios();

    @Query("SELECT nombre FROM usuarios")
    List<String> getNombres();

    @Query("SELECT imagen FROM usuarios")
    List<byte[]> getImagenes();

    /**
     * Matches rows whose name and image bytes are both equal to the given values.
     */
    @Query("SELECT * FROM usuarios WHERE nombre = :nombre AND imagen = :imagen")
    List<Usuario> checkUsuarios(String nombre, byte[] imagen);
}
