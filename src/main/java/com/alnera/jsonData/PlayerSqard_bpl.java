/*
 * One squad entry with id, f_name and name strings, listed by myjsonObjectBplPlayerSquard.
 */
package com.alnera.jsonData;

public class PlayerSqard_bpl {

    String id;
    String f_name;
    String name;

    public String getid(){ return id;}
    public String getf_name(){ return f_name;}
    public String getname(){ return name;}
}
