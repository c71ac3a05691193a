/*
 * Maps integer codes to enum constants: fromValue returns Secretary for 0x0400 and Unknown for
 * every other value, 0 included.
 */
package com.evmebex.android.constant;

public enum PublicType {
	Unknown(0x00),
	Secretary(0x0400);
	
	public int value;
	private PublicType(int value){
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}
	
	public static PublicType fromValue(int value){
		switch(value){
		case 0x0400:
			return Secretary;
		default:
			return Unknown;
		
		}
	}
}
