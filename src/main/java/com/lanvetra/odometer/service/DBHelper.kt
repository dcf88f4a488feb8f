/*
 * Keeps a local SQLite store of maintenance figures in three tables, distances, counters and
 * service_distances, each with one column per serviced part. Each add method builds a
 * ContentValues row and inserts it into its own table. updateMaintenance and deleteMaintenance act
 * on any of the tables by id. getDistancesData reads the whole distances table back as Distances
 * objects. The schema is created by onCreate the first time the helper opens the file, before any
 * of these statements run.
 */
package com.lanvetra.odometer.service

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The version passed here is 1; raising it makes the helper call onUpgrade on existing installs
 * when they next open the file.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, "odo_backup.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // Only distances has an odometer column; counters holds INTEGER columns where the other
        // two tables hold FLOAT.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS distances (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "odometer FLOAT,oil FLOAT,oil_filter FLOAT,gear_oil FLOAT,air_filter FLOAT,brakes_rear FLOAT,brakes_front FLOAT,belt FLOAT,plug FLOAT,antifreeze FLOAT" +
                    ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS counters (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "oil INTEGER,oil_filter INTEGER,gear_oil INTEGER,air_filter INTEGER,brakes_rear INTEGER,brakes_front INTEGER,belt INTEGER,plug INTEGER,antifreeze INTEGER" +
                    ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS service_distances (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "oil FLOAT,oil_filter FLOAT,gear_oil FLOAT,air_filter FLOAT,brakes_rear FLOAT,brakes_front FLOAT,belt FLOAT,plug FLOAT,antifreeze FLOAT" +
                    ")"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only distances is dropped. Because onCreate uses IF NOT EXISTS, rows in counters and
        // service_distances survive an upgrade while distances starts empty.
        db.execSQL("DROP TABLE IF EXISTS distances")
        onCreate(db)
    }

    fun addDistances(oil: Float,oilFilter: Float,gearOil: Float,airFilter: Float,brakesRear: Float,
        brakesFront: Float,belt: Float,plug: Float,antifreeze: Float
    ): Boolean {
        val values = ContentValues()
        // The odometer column receives the oil value
        values.put("odometer", oil)
        values.put("oil", oil)
        values.put("oil_filter", oilFilter)
        values.put("gear_oil", gearOil)
        values.put("air_filter", airFilter)
        values.put("brakes_rear", brakesRear)
        values.put("brakes_front", brakesFront)
        values.put("belt", belt)
        values.put("plug", plug)
        values.put("antifreeze", antifreeze)
        val database = this.writableDatabase
        val result = database.insert("distances", null, values)
        // insert gives the new row id, or -1 when the row could not be written, so true means one
        // row was added.
        return result != -1L
    }

    fun addCounters(oil: Int,oilFilter: Int,gearOil: Int,airFilter: Int,brakesRear: Int,brakesFront: Int,belt: Int,
        plug: Int,antifreeze: Int
    ): Boolean {
        val values = ContentValues()
        values.put("oil", oil)
        values.put("oil_filter", oilFilter)
        values.put("gear_oil", gearOil)
        values.put("air_filter", airFilter)
        values.put("brakes_rear", brakesRear)
        values.put("brakes_front", brakesFront)
        values.put("belt", belt)
        values.put("plug", plug)
        values.put("antifreeze", antifreeze)
        val database = this.writableDatabase
        val result = database.insert("counters", null, values)
        return result != -1L
    }

    fun addServiceDistances(oil: Float,oilFilter: Float,gearOil: Float,airFilter: Float,brakesRear: Float,brakesFront: Float,
        belt: Float,plug: Float,antifreeze: Float
    ): Boolean {
        val values = ContentValues()
        values.put("oil", oil)
        values.put("oil_filter", oilFilter)
        values.put("gear_oil", gearOil)
        values.put("air_filter", airFilter)
        values.put("brakes_rear", brakesRear)
        values.put("brakes_front", brakesFront)
        values.put("belt", belt)
        values.put("plug", plug)
        values.put("antifreeze", antifreeze)
        val database = this.writableDatabase
        val result = database.insert("service_distances", null, values)
        return result != -1L
    }

    /**
     * tableName is placed into the statement as given, so it must be one of the three table names.
     * id is an Int, so the where clause only ever holds a number. An id with no row updates
     * nothing and gives false.
     */
    fun updateMaintenance(
        tableName: String,
        id: Int,
        oil: Float,
        oilFilter: Float,
        gearOil: Float,
        airFilter: Float,
        brakesRear: Float,
        brakesFront: Float,
        belt: Float,
        plug: Float,
        antifreeze: Float
    ): Boolean {
        val database = this.writableDatabase
        val values = ContentValues()
        // The odometer column is not in this set, so updating a distances row leaves its odometer
        // value as it was. For counters, SQLite's INTEGER affinity stores a whole Float such as
        // 3.0 as the integer 3, while 3.5 stays a real value.
        values.put("oil", oil)
        values.put("oil_filter", oilFilter)
        values.put("gear_oil", gearOil)
        values.put("air_filter", airFilter)
        values.put("brakes_rear", brakesRear)
        values.put("brakes_front", brakesFront)
        values.put("belt", belt)
        values.put("plug", plug)
        values.put("antifreeze", antifreeze)
        // The where clause is built by string templating with no bound arguments. update returns
        // the count of changed rows, which is at most one here since id is the primary key.
        return database.update(tableName, values, "id = $id", null) > 0
    }

    /**
     * Deletes the row with this id from the named table. An id with no row deletes nothing and
     * gives false.
     */
    fun deleteMaintenance(id: Int, tableName: String): Boolean {
        val database = this.writableDatabase
        // delete returns the number of rows removed; id is the primary key, so that count is 0 or
        // 1.
        return database.delete(tableName, "id = $id", null) > 0
    }

    fun getDistancesData(): ArrayList<Distances> {
        val carData = ArrayList<Distances>()
        val db = this.readableDatabase
        // Every column is selected, but the odometer column is not among the indexes looked up
        // below, so its value never reaches the Distances objects.
        val cursor = db?.rawQuery("SELECT * FROM distances", null)
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned after the cursor and database are closed.
        if (cursor != null && cursor.moveToFirst()) {
            val idIndex: Int = cursor.getColumnIndex("id")
            // The distances table created in onCreate has no date column, so getColumnIndex gives
            // -1 here and every row's date falls back to 0f.
            val dateIndex: Int = cursor.getColumnIndex("date")
            val oilIndex: Int = cursor.getColumnIndex("oil")
            val oilFilterIndex: Int = cursor.getColumnIndex("oil_filter")
            val gearOilIndex: Int = cursor.getColumnIndex("gear_oil")
            val airFilterIndex: Int = cursor.getColumnIndex("air_filter")
            val breaksRearIndex: Int = cursor.getColumnIndex("brakes_rear")
            val breaksFrontIndex: Int = cursor.getColumnIndex("brakes_front")
            val beltIndex: Int = cursor.getColumnIndex("belt")
            val plugIndex: Int = cursor.getColumnIndex("plug")
            val antifreezeIndex: Int = cursor.getColumnIndex("antifreeze")
            do {
                // Each field checks its index first because getColumnIndex returns -1 for a
                // missing column and reading at -1 would throw; a missing id becomes -1 and a
                // missing measurement becomes 0f.
                val id =
                    if(idIndex >= 0) {
                        cursor.getInt(idIndex)
                    } else { -1 }
                val date =
                    if(dateIndex >= 0) {
                        cursor.getFloat(dateIndex)
                    } else { 0f }
                val oil =
                    if(oilIndex >= 0) {
                        cursor.getFloat(oilIndex)
                    } else { 0f }
                val oil_filter =
                    if(oilFilterIndex >= 0) {
                        cursor.getFloat(oilFilterIndex)
                    } else { 0f }
                val gear_oil =
                    if(gearOilIndex >= 0) {
                        cursor.getFloat(gearOilIndex)
                    } else { 0f }
                val air_filter =
                    if(airFilterIndex >= 0) {
                        cursor.getFloat(airFilterIndex)
                    } else { 0f }
                val breaks_rear =
                    if(breaksRearIndex >= 0) {
                        cursor.getFloat(breaksRearIndex)
                    } else { 0f }
                val breaks_front =
                    if(breaksFrontIndex >= 0) {
                        cursor.getFloat(breaksFrontIndex)
                    } else { 0f }
                val belt =
                    if(beltIndex >= 0) {
                        cursor.getFloat(beltIndex)
                    } else { 0f }
                val plug =
                    if(plugIndex >= 0) {
                        cursor.getFloat(plugIndex)
                    } else { 0f }
                val antifreeze =
                    if(antifreezeIndex >= 0) {
                        cursor.getFloat(antifreezeIndex)
                    } else { 0f }
                carData.add(
                    Distances(
                        id,
                        date,
                        oil,
                        oil_filter,
                        gear_oil,
                        air_filter,
                        breaks_rear,
                        breaks_front,
                        belt,
                        plug,
                        antifreeze
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor?.close()
        // Closing the database here closes the helper's shared handle; later calls to
        // readableDatabase or writableDatabase open it again.
        db?.close()
        return carData
    }

    /**
     * Holds one distances row as read by getDistancesData. The fields are positional, so the
     * constructor call must list its values in this order.
     */
    data class Distances(
        var id: Int,
        var date: Float,
        var oil: Float,
        var oilFilter: Float,
        var gearOil: Float,
        var airFilter: Float,
        var breaksRear: Float,
        var breaksFront: Float,
        var belt: Float,
        var plug: Float,
        var antifreeze: Float
    )
}
