/*
 * Enum of three genders, each pairing a numeric code with a label; fromType maps a stored or
 * received code back to its constant.
 */
package com.evmebex.factory.enumbean;

/**
 * type : 1 男
 * type : 2 女
 * type : 3 隐秘
 */
public enum Gender {
    MEN(1,"男"),
    WOMEN(2,"女"),
    ALL(3,"隐秘");




    public int type;
    public String name;
    private Gender(int type,String name){
        this.type = type;
        this.name = name;
    }

    /**
     * 根据类型获取枚举类型
     * @param type
     * @return
     */
    public static Gender fromType(int type) {
        // Codes other than 1 and 2, such as 0 or 9, fall through to ALL rather than failing.
        if(type == MEN.type) {
            return MEN;
        }
        if(type == WOMEN.type) {
            return WOMEN;
        }
        return ALL;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
