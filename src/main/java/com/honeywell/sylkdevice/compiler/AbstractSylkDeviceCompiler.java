/*
 * Builds rows for three tables inside a Sylk device store: fail-detect rows from input parameters,
 * group rows from the poll frequencies a group-id generator has recorded, and send rows that pair
 * a local and a destination PVID. Each table is found by name through a file store held in the
 * device store. The send-row helpers draw group ids from the generator, which records a frequency
 * each time it allocates a new group, so addGroupTable sees only ids generated before it runs.
 * While the static breakFlag is nonzero, each table loop stops after one pass.
 */
package com.honeywell.sylkdevice.compiler;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.compiler.stores.BFailDetectTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BGroupTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSendTableEntry;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceFileStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceStore;
import com.honeywell.sylkdevice.compiler.stores.BSylkDeviceTableData;
import com.honeywell.sylkdevice.configuration.BSylkInputOutputParam;
import com.honeywell.sylkdevice.configuration.BSylkInputParam;
import com.honeywell.sylkdevice.configuration.BSylkParam;
import com.honeywell.sylkdevice.enums.BParamSendIntervalEnum;

import java.util.Iterator;
import java.util.List;

import javax.baja.sys.Slot;

/**
 * Implements the common logic for building the fail detect, group and send
 * tables of a Sylk device store.
 *
 * @see {@link BGroupIDGenerator}
 */

public abstract class AbstractSylkDeviceCompiler implements SylkDeviceCompiler {
	/**
	 * Eight names built once at class load: indices 1 and 2 name file stores, 0 and 3 name tables
	 * inside them, and 4 to 7 are row-name prefixes for group, fail-detect and send rows.
	 */
	private static final String[] strings;
	
	static {
		String[] decoded = new String[8];
		String encoded = "TVt'\015^W";
		// Starting at -1 sends the first pass to the default branch, which fills slot 0; each
		// later branch fills the next slot and loads the next text, until case 6 leaves the
		// labeled loop.
		int state = -1;
		decode:
		while (true) {
			char[] cs = encoded.toCharArray();
			int length = cs.length;
			int index = 0;

			// every character is XOR-ed with a rolling five-value key
			do {
				char c = cs[index];
				int key = 50;
				// The key depends only on position modulo 5; for example index 7 gives 7 % 5 = 2,
				// so key 32.
				switch (index % 5) {
				case 0:
					key = 50;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 70;
					break;
				default:
					key = 111;
					break;
				}
				cs[index] = (char) (c ^ key);
				index++;
			} while (index < length);

			String value = new String(cs).intern();
			switch (state) {
			case 0:
				decoded[1] = value;
				encoded = "T[L#^";
				state = 1;
				break;
			case 1:
				decoded[2] = value;
				encoded = "U@O3\037fSB*\012";
				state = 2;
				break;
			case 2:
				decoded[3] = value;
				encoded = "U@O3\037w\\T4\026";
				state = 3;
				break;
			case 3:
				decoded[4] = value;
				encoded = "TVe(\033@K";
				state = 4;
				break;
			case 4:
				decoded[5] = value;
				encoded = "AWN\"*\\FR?";
				state = 5;
				break;
			case 5:
				decoded[6] = value;
				encoded = "AWN\"*\\FR?";
				state = 6;
				break;
			case 6:
				decoded[7] = value;
				break decode;
			default:
				decoded[0] = value;
				encoded = "T[L#^";
				state = 0;
				break;
			}
		}
		strings = decoded;
	}

	/**
	 * Send-row counter shared by both addRowToSendTable overloads and never reset in this class,
	 * so row names keep counting across calls on the same compiler; it advances only when a row is
	 * actually added.
	 */
	private int nextRowIndex;

	/**
	 * 12 and 6 equal 60 / 5 and 30 / 5, the same divide-by-five scaling that addGroupTable applies
	 * to poll frequencies.
	 */
	public static final int POLL_INTERVAL_60_SEC = 12;
	public static final int POLL_INTERVAL_30_SEC = 6;
	public static int breakFlag;
	public static int flowFlag;
	protected static final int FILE_ID_0 = 0;
	protected static final int FILE_ID_1 = 1;
	protected static final int FILE_ID_2 = 2;
	protected static final int FILE_ID_3 = 3;
	protected static final int FILE_ID_4 = 4;
	protected static final int FILE_ID_5 = 5;
	
	/**
	 * Adds the fail detect table. An entry is added only for input parameters that
	 * have fail detection enabled and are not sent on COV.
	 */
	@Override
	public void addFDTable(final BSylkDeviceStore file, List<BSylkParam> bSylkParams) {
		int i = breakFlag;
		// Both casts throw ClassCastException if the named entries hold objects of other types.
		BSylkDeviceTableData fdtableData = (BSylkDeviceTableData) ((BSylkDeviceFileStore) file
				.get(strings[1])).getFileData().get(strings[0]);

		for (BSylkParam param : bSylkParams) {
			if (param instanceof BSylkInputParam && ((BSylkInputParam) param).getEnableFD()
					&& param.getPollInterval() != BParamSendIntervalEnum.cov) {

				addFailDetectEntry(fdtableData, param, BSylkInputParam.in);

				// With breakFlag zero, a parameter that matched as an input skips the input-output
				// test, so one parameter adds at most one row.
				if (i == 0) {
					continue;
				}
			}
			if (param instanceof BSylkInputOutputParam && ((BSylkInputOutputParam) param).getEnableFD()
					&& param.getPollInterval() != BParamSendIntervalEnum.cov) {

				addFailDetectEntry(fdtableData, param, BSylkInputOutputParam.in);

			}
			if(i != 0) {
				break;
			}
		}
	}

	private void addFailDetectEntry(BSylkDeviceTableData fdtableData, BSylkParam param, Slot slot) {
		BFailDetectTableEntry entry = new BFailDetectTableEntry();
		entry.setPvid(param.getSylkPVID(slot));

		// The row name is the prefix plus the row count taken before the add, so a table already
		// holding 3 rows names the new row 3.
		fdtableData.add(strings[5] + fdtableData.getNoOfRows(), entry);
	}

	/**
	 * Adds the group table, one row per poll frequency of the generator.
	 */
	@Override
	public void addGroupTable(final BGroupIDGenerator genId, final BISylkContainer sylkContainer,
	        final BSylkDeviceStore file) {
	    int i = breakFlag;

		BSylkDeviceTableData poolFrequencyTableData = (BSylkDeviceTableData) ((BSylkDeviceFileStore) file
				.get(strings[2])).getFileData().get(strings[3]);
		Iterator<Integer> pollFrequencyIter = genId.getPollFrequencies().iterator();
		while (pollFrequencyIter.hasNext()) {
			// Integer division by five: 60 gives 12, 5 gives 1, 0 stays 0, and 7 would give 1.
			int pollInterval = pollFrequencyIter.next().intValue() / 5;
			BGroupTableEntry entry = new BGroupTableEntry();
			entry.setInterval(pollInterval);
			entry.setDestinationAddress(sylkContainer.getHostSylkAddress());
			poolFrequencyTableData.add(strings[4] + poolFrequencyTableData.getNoOfRows(),
					entry);
			if(i != 0) {
				break;
			}
		}
	}

	/*
	 * This method will be used to check for Duplicate entries if added.
	 */
	protected boolean isEntryExistsInSendTable(final BSylkDeviceTableData sendTableData, int localPvid,
	        int destinationPvid) {
		int i = breakFlag;
		boolean ans = false;

		// A duplicate needs both PVIDs to match; a matching local PVID alone is not enough.
		for (BSendTableEntry sendEntry : sendTableData.getChildren(BSendTableEntry.class)) {

			if (sendEntry.getLocalPvid() == localPvid) {
				if (sendEntry.getDestinationPvid() == destinationPvid) {
					ans = true;
					break;
				}
			}
			if(i != 0) {
				break;
			}
		}
		return ans;
	}

	/*
	 * This method will be used to add an Entry into the Send Table
	 */
	protected void addRowToSendTable(BGroupIDGenerator genId, final BSylkDeviceTableData sendTableData, int localPvid,
	                                 int destinationPvid, int pollFreq) {
	    // A row needs a local PVID from 0 to 65534 and a nonnegative destination; if any check
	    // fails, nothing is added. The duplicate test runs before generateGID, so a repeated pair
	    // takes no group id.
	    if (localPvid >= 0 && localPvid < 65535) {
	        if (destinationPvid >= 0) {
	            if (!isEntryExistsInSendTable(sendTableData, localPvid, destinationPvid)) {

	                // When no slot is free the generator returns -1, and that value is stored as
	                // the group index.
	                int groupId = genId.generateGID(pollFreq);
	                BSendTableEntry sendEntry = new BSendTableEntry();
	                sendEntry.setGroupIndex(groupId);
	                sendEntry.setLocalPvid(localPvid);
	                sendEntry.setDestinationPvid(destinationPvid);
	                sendTableData.add(strings[7] + nextRowIndex, sendEntry);
	                nextRowIndex++;
	            }
	        }
	    }
	}

	/*
	 * This method will be used to add an Entry into the Send Table
	 */
	protected void addRowToSendTable(BGroupIDGeneratorWithSendInterval genId,
			final BSylkDeviceTableData sendTableData, int localPvid, int destinationPvid,
			BParamSendIntervalEnum pollFreq) {
		if (localPvid >= 0 && localPvid < 65535) {
			if (destinationPvid >= 0) {
				if (!isEntryExistsInSendTable(sendTableData, localPvid, destinationPvid)) {

					// Here group ids are chosen per send-interval enum; the checks and row layout
					// match the int overload, but row names use prefix 6.
					int groupId = genId.generateGID(pollFreq);
					BSendTableEntry sendEntry = new BSendTableEntry();
					sendEntry.setGroupIndex(groupId);
					sendEntry.setLocalPvid(localPvid);
					sendEntry.setDestinationPvid(destinationPvid);
					sendTableData.add(strings[6] + nextRowIndex, sendEntry);
					nextRowIndex++;
				}
			}
		}
	}
}
