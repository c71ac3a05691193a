#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. Unzips every AAR that Maven resolved (target/aar/main.txt and test.txt, written by
#     dependency:build-classpath in Maven's order) and puts its classes.jar and libs/*.jar into
#     target/classes, or target/test-classes for test-only AARs (monitor...).
#  2. Compiles src/main/res plus the AARs' res/ with Debian's aapt (v1), writing R.java for the
#     manifest package, for EXTRA_PACKAGES and for every AAR's package, and target/resources.ap_,
#     the resource apk that Robolectric loads (binary resources mode).
#  With R_STUBS=true, only the manifest package keeps aapt's full R.java; every other package gets
#  a small R whose nested classes extend it (same values, far less for javac to compile).
#  React Native's AAR ships inside its npm package, not in a Maven repository: with RN_VERSION given, the
#  script fetches that package with npm (once) and unpacks its AAR like the others.
# Usage: aapt.sh BASEDIR LOCAL_REPO EXTRA_PACKAGES(colon separated, may be empty) [R_STUBS(true|false)] [RN_VERSION]
set -euo pipefail
base=$1 repo=$2 extra=${3:-} stubs=${4:-false} rn=${5:-}
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt > /dev/null && [ -f "$framework" ] ||
  { echo "aapt.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

dirs=()
unpack() { # $1 = list from build-classpath, $2 = where classes go; appends the unpacked dirs to dirs
  local list=$1 classes=$2 rel dir aar jar rels=()
  [ -s "$list" ] || return 0
  IFS=: read -ra rels < "$list" || true   # the list has no final newline
  for rel in "${rels[@]}"; do
    rel=${rel#@REPO@/}; aar=$repo/$rel
    dir=$target/aar/$(dirname "$rel" | tr / _)        # group_path_artifact_version
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir" "$classes"
      case $rel in  # built against android.support: rewrite to AndroidX first
        */material-dialogs/*|*/materialprogressbar/*)
          java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "$aar" "$dir.aar"; aar=$dir.aar ;;
      esac
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then  # AARs are made for aapt2: rewrite what aapt (v1) rejects
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
          s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;                      # <id name=".."/>
          s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;       # re-typed android:
          s{(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;' {} +   #   attributes
      fi
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        [ "$(stat -c %s "$jar")" -gt 22 ] || continue   # an empty zip (bugly's classes.jar)
        # R classes come from aapt below; exit status 11 = an -x pattern matched nothing
        unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' '*/R.class' '*/R$*.class' \
          2> >(grep -v '^caution: excluded filename not matched' >&2) || [ $? -eq 11 ]
      done
      touch "$dir/.unpacked"
    fi
    dirs+=("$dir")
  done
}
[ -d "$target/aar/classes" ] || rm -f "$target"/aar/*/.unpacked   # unpacked by an older script
unpack "$target/aar/test.txt" "$target/test-classes"
dirs=()
unpack "$target/aar/main.txt" "$target/aar/classes"
if [ -n "$rn" ]; then
  npm_dir=$target/aar/npm
  aar=$npm_dir/package/android/com/facebook/react/react-native/$rn/react-native-$rn.aar
  if [ ! -f "$aar" ]; then
    mkdir -p "$npm_dir"
    (cd "$npm_dir" && npm pack --silent "react-native@$rn" > /dev/null &&
      tar xzf "react-native-$rn.tgz" "package/android/com/facebook/react/react-native/$rn" && rm "react-native-$rn.tgz")
  fi
  printf %s "${aar#/}" > "$target/aar/npm.txt"
  repo_saved=$repo; repo=; unpack "$target/aar/npm.txt" "$target/aar/classes"; repo=$repo_saved
fi
# the AARs' classes stay apart in target/aar/classes too (a class path without the app's own classes)
mkdir -p "$target/classes"; cp -a -u "$target/aar/classes/." "$target/classes/"

res_args=(-S "$base/src/main/res")  # the first -S wins a conflict: the app, then the AARs in Maven's order
pkgs=()
[ -n "$extra" ] && IFS=: read -ra pkgs <<< "$extra"
for dir in "${dirs[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra_packages=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

apk=$target/resources.ap_
gen=$target/generated-sources/r
inputs=("$base/src/main/AndroidManifest.xml" "$base/src/main/res" "$target/aar/main.txt" "$0")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ] &&
   [ "$(cat "$target/aar/extra.txt" 2>/dev/null)" = "$extra_packages $stubs" ]; then
  exit 0   # up to date: keep R.java untouched
fi

# aapt (v1) rejects @id/x used above the @+id/x that declares it (aapt2 allows it):
# declare every @+id of every res dir up front, in a last overlay
ids=$target/aar/_ids/res/values
mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "${res_args[i]}" || true
  done | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|'
  echo '</resources>'; } > "$ids/ids.xml"
res_args+=(-S "$target/aar/_ids/res")

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
cmd=(aapt package -f -m --auto-add-overlay
     -M "$base/src/main/AndroidManifest.xml"
     -I "$framework"
     "${res_args[@]}" "${asset_args[@]}"
     -J "$gen" -F "$apk"
     --extra-packages "$extra_packages")
rm -rf "$gen" "$apk"; mkdir -p "$gen"
printf '%q ' "${cmd[@]}" > "$target/aapt-command.txt"; echo >> "$target/aapt-command.txt"
"${cmd[@]}"
if [ "$stubs" = true ]; then
  app_pkg=$(tr '\n' ' ' < "$base/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  main_r=$gen/${app_pkg//.//}/R.java
  sed -i 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$main_r"
  types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$main_r")
  for pkg in ${extra_packages//:/ }; do
    { echo "package $pkg;"; echo "public final class R {"; echo "    private R() {}"
      for t in $types; do echo "    public static final class $t extends $app_pkg.R.$t { private $t() {} }"; done
      echo "}"; } > "$gen/${pkg//.//}/R.java"
  done
fi
echo "$extra_packages $stubs" > "$target/aar/extra.txt"
