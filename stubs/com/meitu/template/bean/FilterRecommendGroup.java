// Stand-in for the outside meitu template library's recommended filter group record.
package com.meitu.template.bean;

public class FilterRecommendGroup {
}
