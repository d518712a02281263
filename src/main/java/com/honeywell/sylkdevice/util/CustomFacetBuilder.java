package com.honeywell.sylkdevice.util;

import com.honeywell.sylkdevice.enums.BSylkCustomElementTypeEnum;

import java.util.HashMap;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;

public class CustomFacetBuilder {

	public static boolean stopEarly;

	private static final String[] strings;
	// Decodes the facet key strings
	static {
		String[] s = new String[8];
		int index = 0;
		int state = -1;
		int value = 0;
		char[] chars;
		int i, len;
		String string = "4Ye\033 0Fb\033\033";
		decode: for (;;) {
			chars = string.toCharArray();
			i = 0;
			for (len = chars.length; len > i; i++) {
				switch (i % 5) {
				case 0:
					value = 0x56;
					break;
				case 1:
					value = 0x20;
					break;
				case 2:
					value = 17;
					break;
				case 3:
					value = 126;
					break;
				default:
					value = 111;
				}
				chars[i] = (char) (chars[i] ^ value);
			}

			String stringValue = new String(chars).intern();
			switch (state) {
			case 0:
				s[index] = stringValue;
				index = 2;
				string = "4Ie1\0110St\012";
				state = 1;
				break;
			case 1:
				s[index] = stringValue;
				index = 3;
				string = "4Ye\033 0Fb\033\033";
				state = 2;
				break;
			case 2:
				s[index] = stringValue;
				index = 4;
				string = "3Lt\023\0128TE\007\0373";
				state = 3;
				break;
			case 3:
				s[index] = stringValue;
				index = 5;
				string = "4Ie1\0110St\012";
				state = 4;
				break;
			case 4:
				s[index] = stringValue;
				index = 6;
				string = "3Lt\023\0128TE\007\0373";
				state = 5;
				break;
			case 5:
				s[index] = stringValue;
				index = 7;
				string = ":E\177\031\033>";
				state = 6;
				break;
			case 6:
				s[index] = stringValue;
				break decode;
			default:
				s[index] = stringValue;
				index = 1;
				string = ":E\177\031\033>";
				state = 0;
			}
		}
		strings = s;
	}

	CustomFacetBuilder() {
	}

	/**
	 * Creates the givenbSylkCustomElement and the additional facets as facets.
	 * 
	 * @param customElement
	 *            the custom element for the point
	 * @param additionalElements
	 *            the additional facets to be added for the point
	 * @return the constructed BFacets
	 */
	public static BFacets makeFacets(BSylkCustomElementTypeEnum customElement, BFacets additionalElements) {
		BFacets facets = BFacets.make(strings[6], BString.make(customElement.getTag()));
		return BFacets.make(facets, additionalElements);
	}

	/**
	 * Creates the given byte, bit, number of bytes and the additional facets
	 * for custom sylk elements that are supported by the sylk device.
	 * 
	 * @param customElement
	 *            the custom element for the point
	 * @param byteOffset
	 *            the byte offset
	 * @param bitOffset
	 *            the bit offset
	 * @param numBytes
	 *            the number of bytes
	 * @param additionalElements
	 *            the additional facets to be added for the point
	 * @return the constructed BFacets
	 * 
	 */
	public static BFacets makeFacets(BSylkCustomElementTypeEnum customElement, int byteOffset, int bitOffset, int numBytes, BFacets additionalElements) {
		HashMap map = new HashMap();

		map.put(strings[4], BString.make(customElement.getTag()));
		map.put(strings[3], BInteger.make(byteOffset));
		map.put(strings[2], BInteger.make(bitOffset));
		map.put(strings[1], BInteger.make(numBytes));

		return BFacets.make(BFacets.make(map), additionalElements);
	}


	/**
	 * Gets the byte offset from the facet.
	 *
	 * @return the byte offset from the given facets
	 */
	public static int getByteOffset(BFacets facet) {
		return facet.geti(strings[0], 0);
	}

	/**
	 * Gets the bit offset from the facets
	 * 
	 * @return the bit offset from the given facets
	 */
	public static int getBitOffset(BFacets facet) {
		return facet.geti(strings[5], 0);
	}

	/**
	 * Gets the length from the facets
	 * 
	 * @return the length from the given facets
	 */
	public static int getLength(BFacets facet) {
		return facet.geti(strings[7], 0);
	}
}
