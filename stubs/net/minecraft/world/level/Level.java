// Stand-in for the game's Level: blocks (air elsewhere), entities, day time.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    protected long dayTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.air.state); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Uses a fixed window from 13000 to 22999 ticks of each day, unlike the game, which works
     * night out from how dark the sky is.
     */
    public boolean m_46462_() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    public long m_46468_() { return dayTime; }
}
