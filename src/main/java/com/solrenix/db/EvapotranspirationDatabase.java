/*
 * Room database that exposes one DAO for evapotranspiration records.
 */
package com.solrenix.db;

import androidx.room.RoomDatabase;

import app.main.db.EvapotranspirationDao;

public abstract class EvapotranspirationDatabase extends RoomDatabase {

    public abstract EvapotranspirationDao evapotranspirationDao();
}
