/*
 * Holds one existing patient record as read-only values, with data-class equality, copy() and
 * toString() over all 23 fields; most are String, sex, is_sy, is_del and age are Int, and
 * create_time is Long.
 */
package com.common.viewmodel.entities

data class ExistPatientInfoBean(
    val id: String,
    val doc_id: String,
    val disease_id: String,
    val id_card: String,
    val phone: String,
    val name: String,
    val sex: Int,
    val province: String,
    val city: String,
    val district: String,
    val community: String,
    val address: String,
    val record_no: String,
    val edu_level: String,
    val work: String,
    val marital_status: String,
    val income: String,
    val is_sy: Int,
    val is_del: Int,
    val first_visit_time: String,
    val create_time: Long,
    val create_time_date: String,
    val age: Int
)
