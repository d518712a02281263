package com.honeywell.sylkdevice.util;

public final class TopAlertLabelValidator {

    // the top alert shows one label of the TR7X label table: 8 characters (BTR7XTable_2_2_Entry)
    private static final int MAX_LENGTH = 8;

    private TopAlertLabelValidator() {
    }

    /**
     * Normalizes the input string of the top alert:
     * <ul>
     * <li>Input over 8 characters is replaced by the default label</li>
     * <li>Letters, digits, spaces and dashes are kept</li>
     * <li>Any other character becomes a space</li>
     * </ul>
     *
     * @param input
     *            the text to be validated
     * @param defaultLabel
     *            the default label to be used if the input is over 8
     *            characters
     * @return validated input string
     */
    public static String getValidTopAlertLabel(String input, String defaultLabel) {
        if (input.length() > MAX_LENGTH) {
            input = defaultLabel;
        }

        StringBuilder output = new StringBuilder();
        for (char currentChar : input.toCharArray()) {
            boolean shown = (currentChar < 128 && Character.isLetterOrDigit(currentChar))
                    || currentChar == ' ' || currentChar == '-';
            output.append(shown ? currentChar : ' ');
        }
        return output.toString();
    }
}
