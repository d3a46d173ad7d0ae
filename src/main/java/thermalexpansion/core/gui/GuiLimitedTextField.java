/*
 * Text field that accepts only the characters in listOfValidCharacters while editing and
 * navigation keys still work. Each keypress is checked first by character for Ctrl shortcuts, then
 * by key code for editing keys, and only then against the allowed list.
 */
package thermalexpansion.core.gui;

import unnamed.atg;
import unnamed.atj;

public class GuiLimitedTextField extends atg {
	public String listOfValidCharacters = "";

	public GuiLimitedTextField(atj fontRenderer, int xPos, int yPos, int width, int height, String validchars) {
		super(fontRenderer, xPos, yPos, width, height);
		this.listOfValidCharacters = validchars;
	}

	@Override
	public boolean a(char character, int keyCode) {
		switch (character) {
			case 1: // Ctrl A (Select All)
				return super.a(character, keyCode);
			case 3: // Ctrl C (Copy)
				return super.a(character, keyCode);
			// Paste is always refused, so clipboard text cannot enter the field by this path.
			case 22: // Ctrl V (Paste)
				return false;
			case 24: // Ctrl X (Cut)
				return super.a(character, keyCode);
		}

		switch (keyCode) {
			case 14: // Backspace
				return super.a(character, keyCode);
			case 199: // Home
				return super.a(character, keyCode);
			case 203: // Left
				return super.a(character, keyCode);
			case 205: // Right
				return super.a(character, keyCode);
			case 207: // End
				return super.a(character, keyCode);
			case 211: // Delete
				return super.a(character, keyCode);
		}

		// For example, with "0123456789" only digits get through, and an empty list rejects every
		// key not handled above.
		if (listOfValidCharacters.indexOf(character) >= 0) {
			return super.a(character, keyCode);
		} else
			return false;
	}
}
