package com.taltedex.acid.data.storage.models

import com.google.gson.Gson
import com.j256.ormlite.field.FieldType
import com.j256.ormlite.field.SqlType
import com.j256.ormlite.field.types.StringType

/**
 * Keeps a model field as JSON text in its column, read back as the field's declared type.
 */
class JsonPersister private constructor() : StringType(SqlType.LONG_STRING, arrayOf()) {

    override fun javaToSqlArg(fieldType: FieldType, javaObject: Any): Any = gson.toJson(javaObject)

    override fun sqlArgToJava(fieldType: FieldType, sqlArg: Any, columnPos: Int): Any =
            gson.fromJson(sqlArg as String, fieldType.field.genericType)

    companion object {
        private val gson = Gson()
        private val singleton = JsonPersister()

        @JvmStatic
        fun getSingleton() = singleton
    }
}
