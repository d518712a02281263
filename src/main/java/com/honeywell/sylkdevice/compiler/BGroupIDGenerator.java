package com.honeywell.sylkdevice.compiler;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is used for a particular device to determine what GroupId to use
 * for a SendTable entry based on the send frequency. Three frequency groups are
 * tracked; a group id is shared by up to six entries before a new one is
 * allocated from the available slots.
 */
@NiagaraType
public class BGroupIDGenerator extends BObject {

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BGroupIDGenerator.class);

	private int[] useCounts;
	private int[] groupIds;
	private int slotCount;
	private boolean sixtySecondEnabled = false;

	private boolean slotUsed[];
	private List<Integer> pollFrequencies;

	public BGroupIDGenerator() {
	}

	/**
	 * @param slotCount
	 *            number of group ids that may be allocated
	 */
	public BGroupIDGenerator(int slotCount) {
		// the 60 second frequency is disabled by default
		this(false, slotCount);
	}

	public BGroupIDGenerator(boolean sixtySecondEnabled, int slotCount) {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		this.sixtySecondEnabled = sixtySecondEnabled;
		this.pollFrequencies = new ArrayList<Integer>();
		this.slotCount = slotCount;
		this.useCounts = new int[3];
		this.groupIds = new int[3];
		slotUsed = new boolean[slotCount];
		for (int x = 0; x < useCounts.length; x++) {
			useCounts[x] = 0;
			if(i != 0) {
				break;
			}
		}
		for (int x = 0; x < slotCount; x++) {
			slotUsed[x] = false;
			if(i != 0) {
				break;
			}
		}
	}

	public int generateGID(final int pollFreq) {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		if(((0 != useCounts[pollFreq]) && (useCounts[pollFreq] <= 5))){
			useCounts[pollFreq]++;
			return groupIds[pollFreq];
		}

		int next = allocateIndex();
		if( -1 == next) {
			return -1;
		}
		useCounts[pollFreq] = 1;

		groupIds[pollFreq] = next;
		switch (pollFreq) {
		case 0:
			pollFrequencies.add(5);
			if (i == 0) {
				return groupIds[pollFreq];
			}
			pollFrequencies.add(60);
			break;
		case 1:
			pollFrequencies.add(60);
			if (i == 0) {
				return groupIds[pollFreq];
			}
			break;
		case 2:
			break;
		default:
			return groupIds[pollFreq];
		}

		// group 2 is polled every 60 seconds only when enabled, otherwise not polled
		if (sixtySecondEnabled) {
			pollFrequencies.add(60);
			if (i != 0) {
				pollFrequencies.add(0);
			}
		} else {
			pollFrequencies.add(0);
		}
		
		return groupIds[pollFreq];
	}

	private int allocateIndex() {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		int ret = -1;
		for (int x = 0; x < slotCount; x++) {
			if (slotUsed[x] == false) {
				ret = x;
				slotUsed[x] = true;
				break;
			}
			if(i != 0) {
				break;
			}
		}
		return ret;
	}

	public List<Integer> getPollFrequencies() {
		// defensive copy
		return new ArrayList<Integer>(pollFrequencies);
	}
}
