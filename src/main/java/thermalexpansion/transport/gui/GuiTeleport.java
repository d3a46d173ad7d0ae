/*
 * Lets a player set a TileTeleportRoot's frequency, name, isPublic and isOutput, pushing each
 * change through setTileInfo with the tile's unchanged myType. The frequency and name fields are
 * kept in step through TeleportRegistry's two client maps: clientTeleportNames is looked up by a
 * frequency string, and clientTeleportNamesReversed by a name, whose entry is parsed back to an
 * integer. tempFreq holds the working frequency; it starts from the tile's myFreq and is what
 * every setTileInfo call sends. A_ must run before drawing or input handling, since it creates the
 * fields, the names list and the four buttons the other methods use.
 */
package thermalexpansion.transport.gui;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import thermalexpansion.core.gui.GuiFixedButton;
import thermalexpansion.core.gui.GuiLimitedTextField;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.GuiTextArea;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.anq;
import unnamed.ast;
import unnamed.atg;
import unnamed.qw;

public class GuiTeleport extends GuiTE
{
	public static String TEXTURE = PropsTransport.pathGuiTeleport + "base.png";

	TileTeleportRoot myTile;

	atg tbName;
	GuiLimitedTextField tbFreq;
	GuiTextArea taNamesList;
	ast bPublic;
	ast bSet;
	ast bSetName;
	ast bOutput;
	int tempFreq;
	
	/**
	 * Absolute screen positions of the two fields, stored in A_ so the mouse handler can subtract
	 * leftSide and topSide again for its hit tests.
	 */
	int tbNameX = 0;
	int tbNameY = 0;
	int tbFreqX = 0;
	int tbFreqY = 0;

	public GuiTeleport(qw inventory, anq entity)
	{
		super(new ContainerTeleport(inventory, entity));
		myTile = (TileTeleportRoot) entity;
		// Seeded from the tile so A_ can fill the frequency field on its first call, when tbFreq
		// is still null.
		tempFreq = myTile.myFreq;
		addTab(new TabRedstone(this, myTile));
		addTab(new TabTeleportConfig(this, myTile));
	}

	protected void a(float partialTicks, int x, int y)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// The same leftSide and topSide sums are recomputed in A_, the mouse handler and d(), so
		// every widget position and hit test shares one origin.
		int leftSide = (this.g - this.b) / 2;
		int topSide = (this.h - this.c) / 2;

		this.b(leftSide, topSide, 0, 0, this.b, this.c);
		this.tbName.f();
		this.taNamesList.draw();
		this.tbFreq.f();
	}

	@Override
	protected void b(int x, int y)
	{
		this.l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		// These x offsets sit just left of the controls placed in A_: "Freq:" at 5 over the field
		// at 8, "Output:" at 90 over the button at 93, "Public:" at 132 over the button at 135,
		// all at y 16 above controls at 26.
		this.l.b("Freq:", 5, 16, 0x404040);
		this.l.b("Output:", 90, 16, 0x404040);
		this.l.b("Public:", 132, 16, 0x404040);
		
		this.tbName.a();
		this.tbFreq.a();
		super.b(x, y);
	}

	@Override
	public void A_()
	{
		int leftSide = (this.g - this.b) / 2;
		int topSide = (this.h - this.c) / 2;

		tbNameX = leftSide + 5;
		tbNameY = topSide + 43;
		tbFreqX = leftSide + 8;
		tbFreqY = topSide + 26;
		
		// On a later call the old widgets still exist, so the value from the old tbName and tbFreq
		// and the old list's textLines are carried into the replacements; on the first call the
		// name starts empty and the frequency text comes from tempFreq.
		String temp = "";
		if (tbName != null)
		{
			temp = tbName.b();
		}
		tbName = new atg(this.l, tbNameX, tbNameY, 128, 12);
		tbName.a(temp);
		temp = String.valueOf(tempFreq);
		if (tbFreq != null)
		{
			temp = tbFreq.b();
		}
		tbFreq = new GuiLimitedTextField(this.l, tbFreqX, tbFreqY, 38, 12, "0123456789");
		tbFreq.f(5);
		tbFreq.a(temp);
		tbFreq.b(true);
		
		List nameLines = new LinkedList();
		if(taNamesList != null)
		{
			nameLines = taNamesList.textLines;
		}
		taNamesList = new GuiTextArea(l, leftSide + 5, topSide + 58, 10, 165);
		taNamesList.textLines = nameLines;
		
		// Button ids 6 to 9 are the cases matched in a(ast); the two flag buttons take their True
		// or False label from the tile's current state.
		bPublic = new GuiFixedButton(6, leftSide + 135, topSide + 26, 37, 12, myTile.isPublic ? "True" : "False");
		bOutput = new GuiFixedButton(7, leftSide + 93, topSide + 26, 37, 12, myTile.isOutput ? "True" : "False");
	    bSet = new GuiFixedButton(8, leftSide + 48, topSide + 26, 40, 12, "Set");
	    bSetName = new GuiFixedButton(9, leftSide + 135, topSide + 43, 37, 12, "Save");
	    i.add(bPublic);
	    i.add(bSet);
	    i.add(bSetName);
	    i.add(bOutput);
	    // updateNames writes into taNamesList, tbName and tbFreq, so it has to follow their
	    // creation above.
	    updateNames();
		super.A_();
	}

	protected void a(char typedChar, int keyCode)
	{
		// Both fields receive every key before any other check, including the keyCode 1 case that
		// ends handling early.
		tbName.a(typedChar, keyCode);
		tbFreq.a(typedChar, keyCode);

		if( keyCode == 1 )
		{
			this.f.g.i();
			return;
		}
		// Keeps the fields in step as keys arrive: a frequency with a registered name passes that
		// name, or "" when there is none, to tbName, and a name found in the reversed map updates
		// tempFreq and tbFreq. Typing digits alone never changes tempFreq; only a known name, a
		// list pick or the Set button does.
		if(tbFreq.l())
		{
			if (TeleportRegistry.clientTeleportNames.get(tbFreq.b()) != null)
			{
				tbName.a((String) TeleportRegistry.clientTeleportNames.get(tbFreq.b()));
			} else
			{
				tbName.a("");
			}			
		}
		if(tbName.l())
		{
			if (TeleportRegistry.clientTeleportNamesReversed.get(tbName.b()) != null)
			{
				tempFreq = new Integer((String) TeleportRegistry.clientTeleportNamesReversed.get(tbName.b()));
				tbFreq.a(String.valueOf(tempFreq));
			}
		}

	}

	@Override
	protected void a(int x, int y, int button)
	{
		int leftSide = (this.g - this.b) / 2;
		int topSide = (this.h - this.c) / 2;
		
		int textAreaX = taNamesList.xPos - leftSide;
		int textAreaY = taNamesList.yPos - topSide;
		
		// Hit regions are tried in order: the names list, then the name field, then the frequency
		// field, each field 12 high as built in A_; a click outside all three goes to the
		// superclass.
		if ( ((textAreaX <= mouseX) && (mouseX < textAreaX + taNamesList.width)) && ((mouseY >= textAreaY) && (mouseY < textAreaY + taNamesList.height)) )
		{
			// A list pick that differs, ignoring case, from the name field's value is applied at
			// once: if the reversed map knows the name, tempFreq and tbFreq are updated and the
			// tile is sent the new frequency and name.
			if( ! taNamesList.click(mouseX, mouseY, textAreaY).equalsIgnoreCase(tbName.b()))
			{
				tbName.a(taNamesList.click(mouseX, mouseY, textAreaY));
				if (TeleportRegistry.clientTeleportNamesReversed.get(tbName.b()) != null)
				{
					tempFreq = new Integer((String) TeleportRegistry.clientTeleportNamesReversed.get(tbName.b()));
					tbFreq.a(String.valueOf(tempFreq));
					myTile.setTileInfo(tempFreq, tbName.b(), myTile.myType);
				}				
			}
		} else if ( ((tbNameX - leftSide <= mouseX) && (mouseX < tbNameX - leftSide + tbName.o())) && ((mouseY >= tbNameY - topSide) && (mouseY < tbNameY - topSide + 12)) )
		{
			// Clicking either field resets the frequency text to tempFreq, so digits typed without
			// pressing Set are dropped, and re-derives the name from that frequency.
			tbName.b(true);
			tbFreq.b(false);
			tbFreq.a(String.valueOf(tempFreq));
			if (TeleportRegistry.clientTeleportNames.get(tbFreq.b()) != null)
			{
				tbName.a((String) TeleportRegistry.clientTeleportNames.get(tbFreq.b()));
			} else
			{
				tbName.a("");
			}
		} else if ( ((tbFreqX - leftSide <= mouseX) && (mouseX < tbFreqX - leftSide + tbFreq.o())) && ((mouseY >= tbFreqY - topSide) && (mouseY < tbFreqY - topSide + 12)) )
		{
			tbName.b(false);
			tbFreq.b(true);
			tbFreq.a(String.valueOf(tempFreq));
			if (TeleportRegistry.clientTeleportNames.get(tbFreq.b()) != null)
			{
				tbName.a((String) TeleportRegistry.clientTeleportNames.get(tbFreq.b()));
			} else
			{
				tbName.a("");
			}
		} else
		{
			super.a(x, y, button);
		}
	}

	protected void a(ast theButton)
	{
		// Every case sends tempFreq, not the frequency field's text; only case 8 reads the field,
		// so typing 42 and clicking Set sends 42, while typing 42 and clicking Save sends the
		// previous tempFreq.
		switch(theButton.f)
		{
			case 6:
				myTile.isPublic = !myTile.isPublic;
				bPublic.e = myTile.isPublic ? "True" : "False";
				// Toggling isPublic clears the name before sending, so the tile receives an empty
				// name with the unchanged frequency.
				tbName.a("");
				myTile.setTileInfo(tempFreq, tbName.b(), myTile.myType);
				break;
			case 7:
				myTile.isOutput = !myTile.isOutput;
				bOutput.e = myTile.isOutput ? "True" : "False";
				myTile.setTileInfo(tempFreq, tbName.b(), myTile.myType);
				break;
			case 8:
				if (tbFreq != null && !tbFreq.b().isEmpty())
				{
					// The field accepts only digits, up to 5 of them, so this parse holds up to
					// 99999; an empty field sets nothing.
					tempFreq = Integer.parseInt(tbFreq.b());
					myTile.setTileInfo(tempFreq, tbName.b(), myTile.myType);
				}
				break;
			case 9:
				if(tbName != null)
				{
					myTile.setTileInfo(tempFreq, tbName.b(), myTile.myType);					
				}
				break;
		}
	}
	
	@Override
    public void d()
    {
		super.d();
		int leftSide = (this.g - this.b) / 2;
		int topSide = (this.h - this.c) / 2;
		
		int textAreaX = taNamesList.xPos - leftSide;
		int textAreaY = taNamesList.yPos - topSide;
		
		// Only wheel movement over the names list scrolls it, one step per event whatever the size
		// of the wheel delta; super.d() runs first.
		if ( ((textAreaX <= mouseX) && (mouseX < textAreaX + taNamesList.width)) && ((mouseY >= textAreaY) && (mouseY < textAreaY + taNamesList.height)) )
		{
	        int wheel = Mouse.getEventDWheel();
	
	        if (wheel != 0)
	        {
	            if (wheel > 0)
	            {
	            	taNamesList.moveUp();
	            }
	            if (wheel < 0)
	            {
	            	taNamesList.moveDown();
	            }
	        }
		}
    }
	
	@Override
	protected void drawTooltips()
	{
		
	}

	public void updateNames()
	{
		// The list is rebuilt from scratch from every value in clientTeleportNames, in the map's
		// iteration order, so calling this again does not duplicate lines.
		taNamesList.textLines = new LinkedList<String>();
		for(String curName : (Collection<String>) TeleportRegistry.clientTeleportNames.values())
		{
			taNamesList.addLine(curName);			
		}
		// If the tile's own frequency has a registered name, the fields and tempFreq are set from
		// it; tempFreq is read back through clientTeleportNamesReversed, so that map must hold the
		// same name or new Integer(null) throws NumberFormatException.
		if (TeleportRegistry.clientTeleportNames.get(String.valueOf(myTile.myFreq)) != null)
		{
			tbName.a((String) TeleportRegistry.clientTeleportNames.get(String.valueOf(myTile.myFreq)));
			tempFreq = new Integer((String) TeleportRegistry.clientTeleportNamesReversed.get(tbName.b()));
			tbFreq.a(String.valueOf(tempFreq));
		}
	}
}
