/*
 * Holds the address tree as three nested levels, province to city to area, with each level a list
 * inside its parent and the same ten scalar fields repeated at every level. A status flag wraps
 * the tree at the top. Every class in the tree is Serializable, because serializing the outer
 * object writes the whole graph and a single non-Serializable node would throw
 * NotSerializableException. No serialVersionUID is declared, so Java derives one from each class's
 * shape, and adding or removing a field makes a copy cached earlier unreadable
 * (InvalidClassException).
 */
package com.example.maidumall.address.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of address/get_all: the whole province / city / area tree.
 * Serializable because it is cached in SP under "AllCityData".
 */
public class AllCityBean implements Serializable {

    /**
     * Defaults to false when the key is missing, so a reply without it reads as a failure.
     */
    private boolean status;
    /**
     * Null when the reply has no data object, so reading the province list then needs a null check
     * first.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the province list.
     */
    public static class DataBean implements Serializable {

        /**
         * Top level of the tree; entries stay in the order received, and nothing in this class
         * sorts them.
         */
        private List<ProvinceBean> province;

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        /**
         * A province and its cities.
         */
        public static class ProvinceBean implements Serializable {

            /**
             * An int, so an id of 0 cannot be told apart here from a missing id key.
             */
            private int id;
            private String name;
            /** pinyin initial used for sorting */
            private String initial;
            /**
             * agency_id, area, leiid, region_type, show and sort are stored as received; this
             * class neither reads nor checks them, so their meaning lies with the code that uses
             * the tree.
             */
            private int agency_id;
            private String area;
            /** parent region id */
            private int fid;
            private int leiid;
            private int region_type;
            private int show;
            /**
             * Also an int: a missing key reads as 0 and ties with any entry whose real sort value
             * is 0.
             */
            private int sort;
            /**
             * Despite the name, this holds CityBeanX entries, the city level. A null list means
             * the key was absent, and an empty list means the province has no cities.
             */
            private List<CityBeanX> city;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public int getAgency_id() {
                return agency_id;
            }

            public void setAgency_id(int agency_id) {
                this.agency_id = agency_id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getLeiid() {
                return leiid;
            }

            public void setLeiid(int leiid) {
                this.leiid = leiid;
            }

            public int getRegion_type() {
                return region_type;
            }

            public void setRegion_type(int region_type) {
                this.region_type = region_type;
            }

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Returns the stored list itself, so changes made through it change this tree,
             * including a copy that is later cached.
             */
            public List<CityBeanX> getCity() {
                return city;
            }

            public void setCity(List<CityBeanX> city) {
                this.city = city;
            }

            /**
             * A city and its areas.
             */
            public static class CityBeanX implements Serializable {

                /**
                 * Same ten scalar fields as ProvinceBean, with the same int defaults when a key is
                 * missing.
                 */
                private int id;
                private String name;
                /** pinyin initial used for sorting */
                private String initial;
                private int agency_id;
                private String area;
                /** parent region id */
                private int fid;
                private int leiid;
                private int region_type;
                private int show;
                private int sort;
                /**
                 * Named city but holds the area level. By type, the walk is province.getCity() to
                 * CityBeanX, then CityBeanX.getCity() to CityBean.
                 */
                private List<CityBean> city;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getInitial() {
                    return initial;
                }

                public void setInitial(String initial) {
                    this.initial = initial;
                }

                public int getAgency_id() {
                    return agency_id;
                }

                public void setAgency_id(int agency_id) {
                    this.agency_id = agency_id;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public int getFid() {
                    return fid;
                }

                public void setFid(int fid) {
                    this.fid = fid;
                }

                public int getLeiid() {
                    return leiid;
                }

                public void setLeiid(int leiid) {
                    this.leiid = leiid;
                }

                public int getRegion_type() {
                    return region_type;
                }

                public void setRegion_type(int region_type) {
                    this.region_type = region_type;
                }

                public int getShow() {
                    return show;
                }

                public void setShow(int show) {
                    this.show = show;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                /**
                 * Null rather than empty when the reply has no area list for this city, so loops
                 * over it need a null check first.
                 */
                public List<CityBean> getCity() {
                    return city;
                }

                public void setCity(List<CityBean> city) {
                    this.city = city;
                }

                /**
                 * An area (district).
                 */
                public static class CityBean implements Serializable {

                    /**
                     * Leaf level: the same scalar fields again and no child list, so a walk down
                     * the tree ends here.
                     */
                    private int id;
                    private String name;
                    /** pinyin initial used for sorting */
                    private String initial;
                    private int agency_id;
                    private String area;
                    /** parent region id */
                    private int fid;
                    private int leiid;
                    private int region_type;
                    private int show;
                    private int sort;

                    /**
                     * As at the upper levels, an id of 0 looks the same as a missing id.
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getInitial() {
                        return initial;
                    }

                    public void setInitial(String initial) {
                        this.initial = initial;
                    }

                    public int getAgency_id() {
                        return agency_id;
                    }

                    public void setAgency_id(int agency_id) {
                        this.agency_id = agency_id;
                    }

                    public String getArea() {
                        return area;
                    }

                    public void setArea(String area) {
                        this.area = area;
                    }

                    public int getFid() {
                        return fid;
                    }

                    public void setFid(int fid) {
                        this.fid = fid;
                    }

                    public int getLeiid() {
                        return leiid;
                    }

                    public void setLeiid(int leiid) {
                        this.leiid = leiid;
                    }

                    public int getRegion_type() {
                        return region_type;
                    }

                    public void setRegion_type(int region_type) {
                        this.region_type = region_type;
                    }

                    public int getShow() {
                        return show;
                    }

                    public void setShow(int show) {
                        this.show = show;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public void setSort(int sort) {
                        this.sort = sort;
                    }
                }
            }
        }
    }
}
