package org.cocos2dx.lua;

// 联通: RunnerUni sends Unicom SIMs to RunnerMM, so China Unicom pays as RunnerMM does.
public class RunnerCU extends RunnerMM {
}
