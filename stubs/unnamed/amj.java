// Stand-in for the game's block, with the game's own blocks.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class amj {

	public static final amj[] p = new amj[4096];

	public static final StepSound h = new StepSound("stone");
	public static final StepSound soundWoodFootstep = new StepSound("wood");
	public static final StepSound soundGravelFootstep = new StepSound("gravel");
	public static final StepSound soundGrassFootstep = new StepSound("grass");
	public static final StepSound soundSandFootstep = new StepSound("sand");
	public static final StepSound soundMetalFootstep = new StepSound("stone");
	public static final StepSound soundGlassFootstep = new StepSound("glass");
	public static final StepSound soundClothFootstep = new StepSound("cloth");

	// The game's blocks (id = list index). Id 0 is empty space: air is a block for defaults, but not in the list.
	public static final amj air = new amj(0, agb.air).setBlockName("air");
	public static final amj w = new amj(1, agb.e).c(1.5F).b(10.0F).setBlockName("stone");
	public static final amj z = new amj(4, agb.e).c(2.0F).b(10.0F).setBlockName("stonebrick");
	public static final amj A = new amj(5, agb.wood).c(2.0F).b(5.0F).a(soundWoodFootstep).setBlockName("wood");
	public static final amj B = new amj(6, agb.plants).c(0.0F).a(soundGrassFootstep).setBlockName("sapling");
	public static final amj C = new amj(7, agb.e).c(-1.0F).b(6000000.0F).setBlockName("bedrock");
	public static final amj waterStill = new amj(9, agb.water).c(100.0F).setBlockName("water");
	public static final amj lavaStill = new amj(11, agb.lava).c(100.0F).light(15).setBlockName("lava");
	public static final amj H = new amj(12, agb.sand).c(0.5F).a(soundSandFootstep).setBlockName("sand");
	public static final amj I = new amj(13, agb.sand).c(0.6F).a(soundGravelFootstep).setBlockName("gravel");
	public static final amj J = new amj(14, agb.e).c(3.0F).b(5.0F).setBlockName("oreGold");
	public static final amj K = new amj(15, agb.e).c(3.0F).b(5.0F).setBlockName("oreIron");
	public static final amj L = new amj(16, agb.e).c(3.0F).b(5.0F).setBlockName("oreCoal");
	public static final amj M = new amj(17, agb.wood).c(2.0F).a(soundWoodFootstep).setBlockName("log");
	public static final amj P = new amj(20, agb.glass).c(0.3F).a(soundGlassFootstep).setBlockName("glass");
	public static final amj Q = new amj(21, agb.e).c(3.0F).b(5.0F).setBlockName("oreLapis");
	public static final amj T = new amj(24, agb.e).c(0.8F).setBlockName("sandStone");
	public static final amj ac = new amj(33, agb.e).c(0.5F).setBlockName("pistonBase");
	public static final amj cloth = new BlockCloth(35).c(0.8F).a(soundClothFootstep).setBlockName("cloth");
	public static final amj ao = new amj(45, agb.e).c(2.0F).b(10.0F).setBlockName("brick");
	public static final amj as = new amj(49, agb.e).c(50.0F).b(2000.0F).setBlockName("obsidian");
	public static final amj az = new amj(56, agb.e).c(3.0F).b(5.0F).setBlockName("oreDiamond");
	public static final amj aQ = new amj(73, agb.e).c(3.0F).b(5.0F).setBlockName("oreRedstone");
	public static final amj aW = new amj(79, agb.ice).c(0.5F).a(soundGlassFootstep).setBlockName("ice");
	public static final amj aX = new amj(80, agb.snow).c(0.2F).a(soundClothFootstep).setBlockName("snow");
	public static final amj aY = new amj(81, agb.cactus).c(0.4F).a(soundClothFootstep).setBlockName("cactus");
	public static final amj be = new amj(87, agb.e).c(0.4F).setBlockName("hellrock");
	public static final amj bg = new amj(89, agb.glass).c(0.3F).a(soundGlassFootstep).light(15).setBlockName("lightgem");
	public static final amj bp = new amj(98, agb.e).c(1.5F).b(10.0F).setBlockName("stonebricksmooth");
	public static final amj bD = new amj(112, agb.e).c(2.0F).b(10.0F).setBlockName("netherBrick");
	public static final amj bU = new amj(129, agb.e).c(3.0F).b(5.0F).setBlockName("oreEmerald");

	static {
		p[0] = null;
		// Each of the game's blocks has its block item.
		for (int id = 1; id < 256; id++) {
			if (p[id] != null && uk.itemsList[id] == null) {
				new vl(id - 256);
			}
		}
	}

	/** Block id. */
	public final int cm;
	public final agb cB;
	public StepSound cz = h;
	/** First icon index on the texture sheet. */
	public int cl;
	/** Explosion resistance (three times the value set). */
	public float co;
	private float hardness;
	private int lightValue;
	private float minX, minY, minZ, maxX = 1.0F, maxY = 1.0F, maxZ = 1.0F;
	private String name = "";
	private String textureFile = "/terrain.png";
	th tab;

	public amj(int id, agb material) {
		cm = id;
		cB = material;
		// A taken id is overwritten silently here, unlike the game's Block, which throws
		// IllegalArgumentException when the slot is already occupied.
		p[id] = this;
	}

	// Set-up, chained by the code that builds blocks.
	public amj c(float hardness) {
		this.hardness = hardness;
		if (co < hardness * 5.0F) {
			co = hardness * 5.0F;
		}
		return this;
	}

	public amj b(float resistance) {
		co = resistance * 3.0F;
		return this;
	}

	public amj a(StepSound sound) {
		cz = sound;
		return this;
	}

	public amj a(th tab) {
		this.tab = tab;
		return this;
	}

	public void a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public amj setTextureFile(String textureFile) {
		this.textureFile = textureFile;
		return this;
	}

	public amj setBlockName(String name) {
		this.name = "tile." + name;
		return this;
	}

	private amj light(int lightValue) {
		this.lightValue = lightValue;
		return this;
	}

	public amj setHardness(float hardness) {
		return c(hardness);
	}

	public amj setResistance(float resistance) {
		return b(resistance);
	}

	public amj setStepSound(StepSound sound) {
		return a(sound);
	}

	public amj setCreativeTab(th tab) {
		return a(tab);
	}

	public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		a(minX, minY, minZ, maxX, maxY, maxZ);
	}

	// Read by the host.
	public String getBlockName() {
		return name;
	}

	/** Hardness at a position; -1 cannot be broken. */
	public float m(xv world, int x, int y, int z) {
		return hardness;
	}

	public String getTextureFile() {
		return textureFile;
	}

	public int getIcon(int side, int meta) {
		return a(side, meta);
	}

	public int getTextureFromSide(int side) {
		return a(side, 0);
	}

	/** Light level here as a fraction: the block's own light or daylight, whichever is brighter. */
	public float getBlockBrightness(yf world, int x, int y, int z) {
		int light = getLightValue(world, x, y, z);
		if (world instanceof xv) {
			light = Math.max(light, ((xv) world).skyLight());
		}
		return light / 15.0F;
	}

	public void onBlockPlacedBy(xv world, int x, int y, int z, md living) {
		a(world, x, y, z, living);
	}

	// Hooks.
	/** Icon index for a side and metadata. */
	public int a(int side, int meta) {
		return cl;
	}

	public int getIcon(yf world, int x, int y, int z, int side) {
		return a(side, world.h(x, y, z));
	}

	/** The creative-tab list of this block's stacks. */
	public void a(int id, th tab, List list) {
		list.add(new um(id, 1, 0));
	}

	/** Item damage dropped for a metadata. */
	public int b(int meta) {
		return 0;
	}

	public int quantityDropped(Random random) {
		return 1;
	}

	public ArrayList getBlockDropped(xv world, int x, int y, int z, int meta, int fortune) {
		ArrayList drops = new ArrayList();
		// Always drops this block's own id and ignores fortune, unlike Forge's Block, which asks
		// idDropped for the id and passes fortune on to the quantity it drops.
		int count = quantityDropped(world.u);
		for (int i = 0; i < count; i++) {
			drops.add(new um(cm, 1, b(meta)));
		}
		return drops;
	}

	public boolean c() {
		return true;
	}

	/** Renders as a plain cube (protected: a block overrides it as protected). */
	protected boolean b() {
		return true;
	}

	public int d() {
		return 0;
	}

	public int getRenderBlockPass() {
		return 0;
	}

	public boolean isBlockNormalCube() {
		return c() && b();
	}

	public int getLightValue(yf world, int x, int y, int z) {
		return lightValue;
	}

	public float a(lq exploder) {
		return co / 5.0F;
	}

	/** Right click; true when the block used it. */
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void a(xv world, int x, int y, int z, md living) {
	}

	/** Block removed (or replaced); its tile entity is still there. */
	public void a(xv world, int x, int y, int z, int id, int meta) {
	}

	/** A neighbour changed (or redstone power here changed). */
	public void a(xv world, int x, int y, int z, int neighbourId) {
	}

	/** Block placed in the world. */
	public void g(xv world, int x, int y, int z) {
	}

	public void a(yf world, int x, int y, int z) {
	}

	/** Collision box in world coordinates, or null. */
	public anw b_(xv world, int x, int y, int z) {
		return anw.a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
	}

	public void a(xv world, int x, int y, int z, anw mask, List list, lq entity) {
		anw box = b_(world, x, y, z);
		if (box != null && mask.intersectsWith(box)) {
			list.add(box);
		}
	}

	public void randomDisplayTick(xv world, int x, int y, int z, Random random) {
	}
}
