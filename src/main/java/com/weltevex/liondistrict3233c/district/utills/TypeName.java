/*
 * String keys that name categories of district listings. Callers compare against these constants,
 * so the stored values must stay exactly as written.
 */
package com.weltevex.liondistrict3233c.district.utills;

public class TypeName {

    public static final String TYPE_CLUBS = "clubs";
    /**
     * The key name is plural, but the value is the singular "treasurer". Compare against the
     * constant rather than retyping the text.
     */
    public static final String TYPE_TREASURES = "treasurer";
    public static final String TYPE_SECRETARIES = "secretary";
    public static final String TYPE_PRESIDENTS = "president";
    public static final String TYPE_DG = "dg";
    public static final String TYPE_PDG = "pdg";
    public static final String TYPE_VDG = "vdg";
    public static final String TYPE_IPDG = "ipdg";
    public static final String TYPE_RC = "rc";
    public static final String TYPE_ZC = "zc";
    public static final String TYPE_GAT = "gat";
    public static final String TYPE_MJF = "mjf";
    public static final String TYPE_MD323 = "md323";
    public static final String TYPE_MICRO = "micro";
    public static final String TYPE_CORE_CABINET = "core";
    public static final String TYPE_DC = "dc";
    public static final String TYPE_FLAGSALU = "flag_salutation";
    public static final String TYPE_INT_PRES_THEME = "inter_pres_theme";
    public static final String TYPE_DG_THEME = "dg_theme";
}
