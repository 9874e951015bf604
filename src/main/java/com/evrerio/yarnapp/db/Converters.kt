/*
 * Lets Room store a BalanceType as its enum constant name and a List<Int> as JSON array text,
 * converting each back when read.
 */
package com.evrerio.yarnapp.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrerio.yarnapp.db.models.BalanceType

class Converters {
    @TypeConverter
    fun fromBalanceType(value: BalanceType?): String? {
        return value?.toString()
    }

    @TypeConverter
    fun toBalanceType(valueString: String): BalanceType {
        // valueOf throws IllegalArgumentException for text that is not an exact constant name.
        return BalanceType.valueOf(valueString)
    }

    @TypeConverter
    fun fromList(list: List<Int>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String): List<Int> {
        // The TypeToken keeps the List<Int> element type that erasure would otherwise lose.
        val listType = object : TypeToken<List<Int>>() {}.type
        return Gson().fromJson(value, listType)
    }
}
