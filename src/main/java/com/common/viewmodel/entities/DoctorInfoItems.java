package com.common.viewmodel.entities;

/**
 * One choice of a profile list (title, level, office): the id is sent, the name is shown.
 */
public class DoctorInfoItems {
    public int id;
    public String name;
}
