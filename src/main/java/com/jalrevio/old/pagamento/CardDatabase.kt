/*
 * Room database of saved cards; getAll is a blocking call, so it must run off the main thread.
 */
package com.jalrevio.old.pagamento

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Query
import androidx.room.RoomDatabase

@Database(entities = [CartaoUsuario::class], version = 1, exportSchema = false)
abstract class CardDatabase : RoomDatabase() {
    abstract fun cartaoDao(): CartaoDao
}

@Dao
interface CartaoDao {
    @Query("SELECT * FROM CartaoUsuario")
    fun getAll(): List<CartaoUsuario>
}
