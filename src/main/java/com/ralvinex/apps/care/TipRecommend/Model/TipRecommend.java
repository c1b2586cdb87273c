package com.ralvinex.apps.care.TipRecommend.Model;

import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class TipRecommend extends RealmObject {

    private String id;
    private String category;
    private String image;
    private String color;

}
