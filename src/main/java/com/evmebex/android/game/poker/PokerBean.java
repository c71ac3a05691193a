/*
 * Defines Parcelable data classes for a card game room, so the room can be written to an Android
 * Parcel and rebuilt from one. PokerBean holds three kinds of data: a Room with its settings and
 * extra cards, an Action with per-player action entries, and a list of seated players, plus a flat
 * card list. Each nested class flattens its own fields. Every class reads its fields in its Parcel
 * constructor in exactly the order its writeToParcel writes them, so the two must always change
 * together. Instances come from a Parcel through the static CREATOR fields; only Poker and
 * Poker.ListDTO also have empty constructors.
 */
package com.evmebex.android.game.poker;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.game.stare.Game;

import java.util.List;

/**
 * Snapshot of a card game room: room settings, the latest action, the players and the cards.
 */
public class PokerBean implements Parcelable {

    /**
     * Written second, after id. Room carries a separate rid of its own, and nothing in this class
     * keeps the two in step.
     */
    public int rid;
    /**
     * Parceled as a nested object, so a null room is written as null and comes back as null.
     */
    public Room room;
    public Action action;
    /**
     * List of the top-level PokerBean.Gamers player records, not Action.Gamers. It is written with
     * writeTypedList, so a null list reads back as null and an empty list reads back empty.
     */
    public List<Gamers> gamers;
    public int uid;
    public Game game;
    /**
     * Written first, ahead of rid, even though it is declared last among the ints.
     */
    public int id;
    /**
     * The element type is Action.Gamers.Poker.ListDTO, and reading must use that class's CREATOR.
     * Play.ListDTO, Tips and LandownerPokers share the same three-int layout but are separate
     * types.
     */
    public List<Action.Gamers.Poker.ListDTO> pokers;

    /**
     * Rebuilds the bean by reading id, rid, room, action, gamers, uid, game and pokers in the
     * exact order writeToParcel writes them. Each nested object goes through readParcelable with
     * its own class's loader, and each list goes through createTypedArrayList with the matching
     * CREATOR.
     */
    public PokerBean(Parcel in) {
        id = in.readInt();
        rid = in.readInt();
        room = in.readParcelable(Room.class.getClassLoader());
        action = in.readParcelable(Action.class.getClassLoader());
        gamers = in.createTypedArrayList(Gamers.CREATOR);
        uid = in.readInt();
        game = in.readParcelable(Game.class.getClassLoader());
        // Read last, because writeToParcel writes it last; anything added to the parcel has to go
        // at the same point on both sides.
        pokers = in.createTypedArrayList(Action.Gamers.Poker.ListDTO.CREATOR);
    }

    /**
     * Parcel and Bundle look up this static field to rebuild PokerBean objects; newArray lets them
     * allocate a typed array of the requested size.
     */
    public static final Creator<PokerBean> CREATOR = new Creator<PokerBean>() {
        @Override
        public PokerBean createFromParcel(Parcel in) {
            return new PokerBean(in);
        }

        @Override
        public PokerBean[] newArray(int size) {
            return new PokerBean[size];
        }
    };

    /**
     * The accessors below only return or replace fields and copy nothing, so callers share the
     * same lists and nested objects that the bean holds.
     */
    public Action getAction() {
        return action;
    }

    public Game getGame() {
        return game;
    }

    public List<Gamers> getGamers() {
        return gamers;
    }

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public Room getRoom() {
        return room;
    }

    public int getUid() {
        return uid;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setGamers(List<Gamers> gamers) {
        this.gamers = gamers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public List<Action.Gamers.Poker.ListDTO> getPokers() {
        return pokers;
    }

    public void setPokers(List<Action.Gamers.Poker.ListDTO> pokers) {
        this.pokers = pokers;
    }

    /**
     * Prints rid, room, action, gamers, uid and game through the nested types' own toString. The
     * id and pokers fields are left out of the text.
     */
    @Override
    public String toString() {
        return "PokerBean{" +
                "rid=" + rid +
                ", room=" + room +
                ", action=" + action +
                ", gamers=" + gamers +
                ", uid=" + uid +
                ", game=" + game +
                '}';
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object. Every
     * nested class here does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, rid, room, action, gamers, uid, game and pokers; this sequence is the format the
     * Parcel constructor reads back. Swapping id and rid here alone would still read without error
     * but put each value in the other field. Moving an int past a nested object would misalign
     * every later read. The flags argument is passed on to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(rid);
        dest.writeParcelable(room, flags);
        dest.writeParcelable(action, flags);
        // Writes the element count and then each player in turn. A list of three players leads to
        // three calls to Gamers.writeToParcel, and reading calls Gamers.CREATOR three times.
        dest.writeTypedList(gamers);
        dest.writeInt(uid);
        dest.writeParcelable(game, flags);
        dest.writeTypedList(pokers);
    }

    /**
     * Player record in the room. Its parcel form is seven fields (uid, name, avatar, score, seat,
     * status, role) followed by five boolean flags stored as one byte each.
     */
    public static class Gamers  implements Parcelable{
        public int uid;
        /**
         * Parceled with writeString and readString, which carry null through a round trip as null.
         */
        public String name;
        public String avatar;
        public int score;
        public int seat;
        public int status;
        public int role;
        public boolean robot;
        public boolean microphone;
        public boolean entrusting;
        /**
         * Parceled in its place among the flags like the others, but reachable only as a public
         * field because it has no getter or setter.
         */
        public boolean exited;
        public boolean overt;

        /**
         * Reads uid, name, avatar, score, seat, status and role, then the five flags, in the order
         * writeToParcel writes them. Each flag is true for any non-zero byte, so a written 1 reads
         * back true and 0 reads back false.
         */
        public Gamers(Parcel in) {
            uid = in.readInt();
            name = in.readString();
            avatar = in.readString();
            score = in.readInt();
            seat = in.readInt();
            status = in.readInt();
            role = in.readInt();
            robot = in.readByte() != 0;
            microphone = in.readByte() != 0;
            entrusting = in.readByte() != 0;
            exited = in.readByte() != 0;
            overt = in.readByte() != 0;
        }

        /**
         * Used by PokerBean's constructor through createTypedArrayList to rebuild each element of
         * the gamers list.
         */
        public static final Creator<Gamers> CREATOR = new Creator<Gamers>() {
            @Override
            public Gamers createFromParcel(Parcel in) {
                return new Gamers(in);
            }

            @Override
            public Gamers[] newArray(int size) {
                return new Gamers[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public boolean getMicrophone() {
            return microphone;
        }

        public String getName() {
            return name;
        }

        public int getRole() {
            return role;
        }

        public int getScore() {
            return score;
        }

        public int getSeat() {
            return seat;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public boolean isEntrusting() {
            return entrusting;
        }

        public boolean isOvert() {
            return overt;
        }

        public boolean isRobot() {
            return robot;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEntrusting(boolean entrusting) {
            this.entrusting = entrusting;
        }

        public void setMicrophone(boolean microphone) {
            this.microphone = microphone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOvert(boolean overt) {
            this.overt = overt;
        }

        public void setRobot(boolean robot) {
            this.robot = robot;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each boolean is cast to the byte 1 or 0, and the five flags go last. Adding or
         * reordering any write here needs the same change in the constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uid);
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeInt(score);
            dest.writeInt(seat);
            dest.writeInt(status);
            dest.writeInt(role);
            dest.writeByte((byte) (robot ? 1 : 0));
            dest.writeByte((byte) (microphone ? 1 : 0));
            dest.writeByte((byte) (entrusting ? 1 : 0));
            dest.writeByte((byte) (exited ? 1 : 0));
            dest.writeByte((byte) (overt ? 1 : 0));
        }
    }


    /**
     * Room settings: nine ints, then a list of extra cards, a PokerExtend object and a uuid
     * string, parceled in that order.
     */
    public static class Room  implements Parcelable{


        public int rid;
        public int oid;
        public int mode;
        public int status;
        public int current_scene;
        public int max_scene;
        public int current_multiple;
        public int max_multiple;
        public int score;
        /**
         * Written with writeTypedList and read with createTypedArrayList, so a null list
         * round-trips as null and an empty list as empty.
         */
        public List<LandownerPokers> landowner_pokers;
        /**
         * Written with writeParcelable, which requires PokerExtend to be Parcelable. It is read
         * back with PokerExtend's own class loader.
         */
        public PokerExtend extend;
        public String uuid;

        /**
         * Reads the nine ints in the order they are declared, then landowner_pokers, extend and
         * uuid, matching writeToParcel below.
         */
        public Room(Parcel in) {
            rid = in.readInt();
            oid = in.readInt();
            mode = in.readInt();
            status = in.readInt();
            current_scene = in.readInt();
            max_scene = in.readInt();
            current_multiple = in.readInt();
            max_multiple = in.readInt();
            score = in.readInt();
            landowner_pokers = in.createTypedArrayList(LandownerPokers.CREATOR);
            extend = in.readParcelable(PokerExtend.class.getClassLoader());
            // Read last as a string; a null uuid written by writeString comes back as null.
            uuid = in.readString();
        }

        public static final Creator<Room> CREATOR = new Creator<Room>() {
            @Override
            public Room createFromParcel(Parcel in) {
                return new Room(in);
            }

            @Override
            public Room[] newArray(int size) {
                return new Room[size];
            }
        };

        public int getCurrent_multiple() {
            return current_multiple;
        }

        public int getCurrent_scene() {
            return current_scene;
        }

        public PokerExtend getExtend() {
            return extend;
        }

        public List<LandownerPokers> getLandowner_pokers() {
            return landowner_pokers;
        }

        public int getMax_multiple() {
            return max_multiple;
        }

        public int getMax_scene() {
            return max_scene;
        }

        public int getMode() {
            return mode;
        }

        public int getOid() {
            return oid;
        }

        public int getRid() {
            return rid;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCurrent_multiple(int current_multiple) {
            this.current_multiple = current_multiple;
        }

        public void setCurrent_scene(int current_scene) {
            this.current_scene = current_scene;
        }

        public void setExtend(PokerExtend extend) {
            this.extend = extend;
        }

        public void setLandowner_pokers(List<LandownerPokers> landowner_pokers) {
            this.landowner_pokers = landowner_pokers;
        }

        public void setMax_multiple(int max_multiple) {
            this.max_multiple = max_multiple;
        }

        public void setMax_scene(int max_scene) {
            this.max_scene = max_scene;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any new field has to be written at the matching point in the Room(Parcel) constructor.
         * Room sits inside PokerBean's parcel, so a mismatch here also shifts the reads of action,
         * gamers and everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rid);
            dest.writeInt(oid);
            dest.writeInt(mode);
            dest.writeInt(status);
            dest.writeInt(current_scene);
            dest.writeInt(max_scene);
            dest.writeInt(current_multiple);
            dest.writeInt(max_multiple);
            dest.writeInt(score);
            dest.writeTypedList(landowner_pokers);
            dest.writeParcelable(extend, flags);
            dest.writeString(uuid);
        }

        /**
         * A card of three ints, id, point and pattern, parceled in that order. It has the same
         * layout as Tips and both ListDTO classes but is its own type with its own CREATOR, so its
         * lists cannot be read with theirs.
         */
        public static class LandownerPokers implements Parcelable {

            public int id;
            public int point;
            public int pattern;

            public LandownerPokers(Parcel in) {
                id = in.readInt();
                point = in.readInt();
                pattern = in.readInt();
            }

            public static final Creator<LandownerPokers> CREATOR = new Creator<LandownerPokers>() {
                @Override
                public LandownerPokers createFromParcel(Parcel in) {
                    return new LandownerPokers(in);
                }

                @Override
                public LandownerPokers[] newArray(int size) {
                    return new LandownerPokers[size];
                }
            };

            public int getId() {
                return id;
            }

            public int getPattern() {
                return pattern;
            }

            public int getPoint() {
                return point;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPattern(int pattern) {
                this.pattern = pattern;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(point);
                dest.writeInt(pattern);
            }
        }
    }


    /**
     * Latest action: an id, from and to ints, and a list of per-player action entries. Inside
     * Action the simple name Gamers means Action.Gamers, which hides PokerBean.Gamers. The gamers
     * list, its accessors and the CREATOR used in the constructor are therefore all of the nested
     * type.
     */
    public static class Action implements Parcelable {
        public List<Gamers> gamers;
        public int id;
        public int from;
        public int to;

        public int getFrom() {
            return from;
        }

        public List<Gamers> getGamers() {
            return gamers;
        }

        public int getId() {
            return id;
        }

        public int getTo() {
            return to;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setGamers(List<Gamers> gamers) {
            this.gamers = gamers;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTo(int to) {
            this.to = to;
        }

        /**
         * Reads id, from, to and gamers in the same order writeToParcel writes them.
         */
        public Action(Parcel in) {
            id = in.readInt();
            from = in.readInt();
            to = in.readInt();
            gamers = in.createTypedArrayList(Gamers.CREATOR);
        }

        /**
         * Called by PokerBean's constructor through readParcelable when it rebuilds the action
         * field.
         */
        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three fixed ints before the list. Action sits inside PokerBean's parcel, so
         * changing this order without changing the constructor misreads not only Action but also
         * the gamers, uid, game and pokers that follow it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(from);
            dest.writeInt(to);
            dest.writeTypedList(gamers);
        }

        /**
         * One player's part in the action, identified by uid, with one sub-object for each kind of
         * move: poker, overt, grab, play and done. Each sub-object is written with
         * writeParcelable, so one that is null stays null after a round trip.
         */
        public static class Gamers implements Parcelable {


            public int uid;
            public Poker poker;
            public Overt overt;
            public Grab grab;
            public Play play;
            public Done done;
            /**
             * The only long in these classes, written with writeLong and read with readLong.
             * Reading it as an int would shift every later field of this entry.
             */
            public long deadline;
            public int code;

            /**
             * The parcel order is uid, deadline, code and then poker, overt, grab, play and done.
             * This differs from the order the fields are declared in, and writeToParcel follows
             * the parcel order, not the declarations.
             */
            public Gamers(Parcel in) {
                uid = in.readInt();
                deadline = in.readLong();
                code = in.readInt();
                poker = in.readParcelable(Poker.class.getClassLoader());
                overt = in.readParcelable(Overt.class.getClassLoader());
                grab = in.readParcelable(Grab.class.getClassLoader());
                play = in.readParcelable(Play.class.getClassLoader());
                done = in.readParcelable(Done.class.getClassLoader());
            }

            public static final Creator<Gamers> CREATOR = new Creator<Gamers>() {
                @Override
                public Gamers createFromParcel(Parcel in) {
                    return new Gamers(in);
                }

                @Override
                public Gamers[] newArray(int size) {
                    return new Gamers[size];
                }
            };

            public int getCode() {
                return code;
            }

            public long getDeadline() {
                return deadline;
            }

            public Done getDone() {
                return done;
            }

            public Grab getGrab() {
                return grab;
            }

            public Overt getOvert() {
                return overt;
            }

            public Play getPlay() {
                return play;
            }

            public Poker getPoker() {
                return poker;
            }

            public int getUid() {
                return uid;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }

            public void setDone(Done done) {
                this.done = done;
            }

            public void setGrab(Grab grab) {
                this.grab = grab;
            }

            public void setOvert(Overt overt) {
                this.overt = overt;
            }

            public void setPlay(Play play) {
                this.play = play;
            }

            public void setPoker(Poker poker) {
                this.poker = poker;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Keeps the same order as the constructor, and passes flags on to each sub-object
             * write.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(uid);
                dest.writeLong(deadline);
                dest.writeInt(code);
                dest.writeParcelable(poker, flags);
                dest.writeParcelable(overt, flags);
                dest.writeParcelable(grab, flags);
                dest.writeParcelable(play, flags);
                dest.writeParcelable(done, flags);
            }

            /**
             * Details of a played hand: two flags, three ints, a list of Tips and a list of cards.
             */
            public static class Play implements Parcelable {
                public boolean last;
                public int kind;
                public boolean warning;
                public int win;
                public int multiple;
                /**
                 * Read with Tips.CREATOR, and written before list; swapping the two list writes
                 * alone would hand Tips data to the ListDTO creator.
                 */
                public List<Tips> tips;
                public List<ListDTO> list;

                /**
                 * Reads the values in writeToParcel order: last, kind, warning, win, multiple, tips,
                 * list. The two flags are one byte each.
                 */
                public Play(Parcel in) {
                    last = in.readByte() != 0;
                    kind = in.readInt();
                    warning = in.readByte() != 0;
                    win = in.readInt();
                    multiple = in.readInt();
                    tips = in.createTypedArrayList(Tips.CREATOR);
                    list = in.createTypedArrayList(ListDTO.CREATOR);
                }

                public static final Creator<Play> CREATOR = new Creator<Play>() {
                    @Override
                    public Play createFromParcel(Parcel in) {
                        return new Play(in);
                    }

                    @Override
                    public Play[] newArray(int size) {
                        return new Play[size];
                    }
                };

                public int getKind() {
                    return kind;
                }

                public List<ListDTO> getList() {
                    return list;
                }

                public int getMultiple() {
                    return multiple;
                }

                public List<Tips> getTips() {
                    return tips;
                }

                public int getWin() {
                    return win;
                }

                public boolean isLast() {
                    return last;
                }

                public boolean isWarning() {
                    return warning;
                }

                public void setKind(int kind) {
                    this.kind = kind;
                }

                public void setLast(boolean last) {
                    this.last = last;
                }

                public void setList(List<ListDTO> list) {
                    this.list = list;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }

                public void setTips(List<Tips> tips) {
                    this.tips = tips;
                }

                public void setWarning(boolean warning) {
                    this.warning = warning;
                }

                public void setWin(int win) {
                    this.win = win;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The two flags sit between ints as single bytes, and the two lists go last, tips
                 * before list, each as a count followed by its elements.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (last ? 1 : 0));
                    dest.writeInt(kind);
                    dest.writeByte((byte) (warning ? 1 : 0));
                    dest.writeInt(win);
                    dest.writeInt(multiple);
                    dest.writeTypedList(tips);
                    dest.writeTypedList(list);
                }

                /**
                 * Three-int entry parceled as id, point and pattern, with the same layout as
                 * ListDTO but its own CREATOR.
                 */
                public static class Tips implements Parcelable {


                    public int id;
                    public int point;
                    public int pattern;

                    public Tips(Parcel in) {
                        id = in.readInt();
                        point = in.readInt();
                        pattern = in.readInt();
                    }

                    /**
                     * Used by Play's constructor to rebuild each element of the tips list.
                     */
                    public static final Creator<Tips> CREATOR = new Creator<Tips>() {
                        @Override
                        public Tips createFromParcel(Parcel in) {
                            return new Tips(in);
                        }

                        @Override
                        public Tips[] newArray(int size) {
                            return new Tips[size];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public int getPattern() {
                        return pattern;
                    }

                    public int getPoint() {
                        return point;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setPattern(int pattern) {
                        this.pattern = pattern;
                    }

                    public void setPoint(int point) {
                        this.point = point;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeInt(point);
                        dest.writeInt(pattern);
                    }
                }

                /**
                 * A different class from Poker.ListDTO despite the same name and fields. Play.list
                 * uses this one, while PokerBean.pokers and Poker.list use the Poker one; the two
                 * types do not convert into each other.
                 */
                public static class ListDTO implements Parcelable {
                    public int id;
                    public int point;
                    public int pattern;

                    public ListDTO(Parcel in) {
                        id = in.readInt();
                        point = in.readInt();
                        pattern = in.readInt();
                    }

                    public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
                        @Override
                        public ListDTO createFromParcel(Parcel in) {
                            return new ListDTO(in);
                        }

                        @Override
                        public ListDTO[] newArray(int size) {
                            return new ListDTO[size];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public int getPattern() {
                        return pattern;
                    }

                    public int getPoint() {
                        return point;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setPattern(int pattern) {
                        this.pattern = pattern;
                    }

                    public void setPoint(int point) {
                        this.point = point;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes id, point and pattern, the same order ListDTO(Parcel) reads them in.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeInt(point);
                        dest.writeInt(pattern);
                    }
                }
            }

            /**
             * Holds one flag parceled as a single byte: 1 when hat is true, 0 when it is false.
             * Any non-zero byte reads back as true.
             */
            public static class Grab implements Parcelable {

                public boolean hat;

                public Grab(Parcel in) {
                    hat = in.readByte() != 0;
                }

                public static final Creator<Grab> CREATOR = new Creator<Grab>() {
                    @Override
                    public Grab createFromParcel(Parcel in) {
                        return new Grab(in);
                    }

                    @Override
                    public Grab[] newArray(int size) {
                        return new Grab[size];
                    }
                };

                public boolean isHat() {
                    return hat;
                }

                public void setHat(boolean hat) {
                    this.hat = hat;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (hat ? 1 : 0));
                }
            }

            /**
             * Carries one int, multiple, which is its whole parcel form.
             */
            public static class Overt implements Parcelable {
                public int multiple;

                public Overt(Parcel in) {
                    multiple = in.readInt();
                }

                public static final Creator<Overt> CREATOR = new Creator<Overt>() {
                    @Override
                    public Overt createFromParcel(Parcel in) {
                        return new Overt(in);
                    }

                    @Override
                    public Overt[] newArray(int size) {
                        return new Overt[size];
                    }
                };

                public int getMultiple() {
                    return multiple;
                }

                public void setMultiple(int multiple) {
                    this.multiple = multiple;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(multiple);
                }
            }

            /**
             * A card count plus the cards themselves. count and list are parceled independently,
             * and nothing in this class ties count to list.size(). A count of 2 with two cards
             * round-trips, and so does a count of 5 with two cards, unchanged.
             */
            public static class Poker implements Parcelable
            {
                public int count;

                public List<ListDTO> list;

                /**
                 * Leaves count at 0 and list null until the setters are called; getList returns
                 * null in the meantime.
                 */
                public Poker() {
                }

                public List<ListDTO> getList() {
                    return list;
                }

                /**
                 * Reads count and then the card list, matching writeToParcel.
                 */
                public Poker(Parcel in) {
                    count = in.readInt();
                    list = in.createTypedArrayList(ListDTO.CREATOR);
                }

                public void setList(List<ListDTO> list) {
                    this.list = list;
                }

                /**
                 * Used by Action.Gamers' constructor through readParcelable when it rebuilds the
                 * poker field.
                 */
                public static final Creator<Poker> CREATOR = new Creator<Poker>() {
                    @Override
                    public Poker createFromParcel(Parcel in) {
                        return new Poker(in);
                    }

                    @Override
                    public Poker[] newArray(int size) {
                        return new Poker[size];
                    }
                };

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes count first and the list after it. A null list is written so that it
                 * reads back as null, not as an empty list.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(count);
                    dest.writeTypedList(list);
                }

                /**
                 * Card entry of three ints: id, point and pattern. It is the element type both of
                 * Poker.list and of PokerBean.pokers.
                 */
                public static class ListDTO implements Parcelable
                {
                    public int id;

                    public int point;

                    public int pattern;

                    public ListDTO(Parcel in) {
                        id = in.readInt();
                        point = in.readInt();
                        pattern = in.readInt();
                    }

                    /**
                     * Used by both Poker(Parcel) and PokerBean(Parcel) to rebuild their card lists
                     * element by element.
                     */
                    public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
                        @Override
                        public ListDTO createFromParcel(Parcel in) {
                            return new ListDTO(in);
                        }

                        @Override
                        public ListDTO[] newArray(int size) {
                            return new ListDTO[size];
                        }
                    };

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getPoint() {
                        return point;
                    }

                    public void setPoint(int point) {
                        this.point = point;
                    }

                    public int getPattern() {
                        return pattern;
                    }

                    public void setPattern(int pattern) {
                        this.pattern = pattern;
                    }

                    /**
                     * Leaves id, point and pattern at 0, for building a card in code rather than
                     * from a Parcel.
                     */
                    public ListDTO() {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * A card takes three ints in the parcel. For a list of two cards,
                     * writeTypedList writes the count 2 and then calls this method once for each
                     * card in turn.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeInt(point);
                        dest.writeInt(pattern);
                    }
                }


            }
        }
    }

}
