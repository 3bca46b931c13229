/*
 * Holds shared game constants: grid cell size, map sizes, difficulty and status codes, terrain bit
 * flags and one sample map.
 */
package com.alvalio.android.F3.iwlutid.tools;

public class Constant {
	public static final int CELL_W =35 ;
	public static final int CELL_H = 32;
	public static final int MINIMAP_X = 400;
	public static final int MINIMAP_Y = 100;
	/**
	 * Equals MATRIX_J * CELL_W = 15 * 35 = 525; MAP_H likewise equals MATRIX_I * CELL_H = 15 * 32
	 * = 480.
	 */
	public static final int MAP_W = 525;
	public static final int MAP_H = 480;
	public static final int MATRIX_I = 15;
	public static final int MATRIX_J = 15;
	public static final int totalMap = 15;
	/**
	 * Several groups reuse the same values, such as EASY, NONE and INACTIVE all being 0, so a code
	 * only has meaning together with where it is used.
	 */
	public static final short EASY = 0;
	public static final short NORMAL = 1;
	public static final short HARD = 2;
	public static final short NONE = 0;
	public static final short ACTIVE = 1;
	public static final short INACTIVE = 0;
	
	public static final short FRENZY = 1;
	public static final short METEOR = 2;
	
	public static final short CUT_OUT = 0;
	public static final short FINISH = 2;
	
	public static final short GOOD = 1;
	public static final short EXCELLENT = 2;
	public static final short BRILLIANT = 3;

	/**
	 * Apart from LAND, the terrain flags are distinct powers of two, so they combine with bitwise
	 * OR; a cell of 12 is WATER (4) plus TREE (8).
	 */
	public static final int LAND = 0;
	public static final int FIRE = 1;
	public static final int SOLID = 2;
	public static final int WATER = 4;
	public static final int TREE = 8;
	public static final int MANA = 16;
	public static final int FLAG = 32;
	public static final int GEM = 64;

	// Each cell holds a combination of the terrain flags above
	public static final int[][] Map1 = new int[][] {
			{10, 2, 10, 10, 10, 10, 0, 0, 0, 9, 9, 9, 9, 9, 9},
			{10, 2, 2, 2, 10, 10, 0, 0, 0, 9, 9, 9, 9, 9, 9},
			{10, 2, 2, 2, 18, 0, 0, 0, 9, 9, 9, 9, 9, 9, 1},
			{12, 12, 2, 2, 0, 0, 0, 10, 1, 1, 9, 9, 9, 9, 4},
			{12, 12, 10, 0, 0, 0, 2, 2, 2, 0, 0, 0, 9, 4, 4},
			{12, 12, 12, 0, 0, 0, 2, 2, 0, 0, 0, 0, 0, 4, 4},
			{12, 12, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 12},
			{10, 4, 4, 4, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 12},
			{10, 4, 4, 4, 4, 4, 12, 12, 9, 1, 17, 0, 0, 0, 12},
			{2, 2, 4, 4, 12, 12, 12, 32, 12, 1, 0, 0, 0, 4, 12},
			{2, 2, 10, 10, 10, 12, 4, 4, 0, 0, 0, 0, 0, 4, 12},
			{10, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 4, 12, 12},
			{10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 4, 12, 12},
			{10, 0, 0, 0, 0, 0, 0, 2, 2, 10, 10, 12, 4, 4, 4},
			{10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 4, 4}
	};
}
