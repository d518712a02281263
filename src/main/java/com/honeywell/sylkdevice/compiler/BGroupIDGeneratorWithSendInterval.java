package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;

import java.util.ArrayList;
import java.util.List;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is used for a particular device to determine what GroupId to use
 * for a SendTable entry based on the send frequency(from 5 to 75 and utimately
 * cov). Every send interval gets its own group, so the number of groups and the
 * poll intervals associated with them are scaled up compared to
 * {@link BGroupIDGenerator}.
 */
@NiagaraType
public class BGroupIDGeneratorWithSendInterval extends BGroupIDGenerator {

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BGroupIDGeneratorWithSendInterval.class);

	private int[] useCounts2;
	private int[] groupIds2;
	private int slotCount2;
	private boolean[] slotUsed2;
	private List<Integer> pollFrequencies2;
	private boolean sixtySecondEnabled2 = false;

	public BGroupIDGeneratorWithSendInterval() {
	}

	/**
	 * @param slotCount
	 *            number of group ids that may be allocated
	 */
	public BGroupIDGeneratorWithSendInterval(boolean sixtySecondEnabled, int slotCount) {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		this.sixtySecondEnabled2 = sixtySecondEnabled;
		this.pollFrequencies2 = new ArrayList<Integer>();
		this.slotCount2 = slotCount;
		this.useCounts2 = new int[16];
		this.groupIds2 = new int[16];
		this.slotUsed2 = new boolean[slotCount];
		for (int x = 0; x < useCounts2.length; x++) {
			this.useCounts2[x] = 0;
			if(i != 0) {
				break;
			}
		}
		for (int x = 0; x < slotCount; x++) {
			this.slotUsed2[x] = false;
			if(i != 0) {
				break;
			}
		}
	}

	public int generateGID(final BParamSendIntervalEnum pollFreq) {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		int pollFreqNo = pollFreq.getOrdinal();
		if (0 != useCounts2[pollFreqNo] && (useCounts2[pollFreqNo] <= 5)) {
			useCounts2[pollFreqNo]++;
			return groupIds2[pollFreqNo];
		}

		int next2 = allocateIndex2();
		if( -1 == next2) {
			return -1;
		}
		useCounts2[pollFreqNo] = 1;

		groupIds2[pollFreqNo] = next2;

		// ordinal 15 is not polled unless the 60 second frequency is enabled
		if (15 == pollFreqNo) {
			if (sixtySecondEnabled2) {
				pollFrequencies2.add(60);
				if(i == 0) {
					return groupIds2[pollFreqNo];
				}
			}
			pollFrequencies2.add(0);
			if(i != 0) {
				pollFrequencies2.add((pollFreqNo + 1) * 5);
			}
		} else {
			pollFrequencies2.add((pollFreqNo + 1) * 5);
		}

		return groupIds2[pollFreqNo];
	}

	private int allocateIndex2() {
		int i = AbstractSylkDeviceCompiler.breakFlag;
		int ret = -1;
		for (int x = 0; x < slotCount2; x++) {
			if (slotUsed2[x] == false) {
				ret = x;
				slotUsed2[x] = true;
				break;
			}
			if(i != 0) {
				break;
			}
		}

		return ret;
	}

	@Override
	public List<Integer> getPollFrequencies() {
		// defensive copy
		return new ArrayList<Integer>(pollFrequencies2);
	}
}
