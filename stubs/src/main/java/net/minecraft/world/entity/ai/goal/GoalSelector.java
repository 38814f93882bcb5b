// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey(Comparator.naturalOrder()));
    }

    public void tick() {
        // Every goal ticks every time; Minecraft first checks that a goal can start and that its
        // flags are free.
        for (Map.Entry<Integer, Goal> goal : goals) goal.getValue().m_8037_();
    }
}
