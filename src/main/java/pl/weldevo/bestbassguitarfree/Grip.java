/*
 * Holds one value per string and, on set, copies each one into column 0 of that string's row of a
 * shared sound table.
 */
package pl.weldevo.bestbassguitarfree;

class Grip {

	public String name=null;
	private int[] gripPattern=null;
	private int[][] guitarSound=null; 
	
	public Grip(int[] pattern, int[][] guitar, String name) {
		// On a length mismatch or a null name, the fields stay null and set() would throw.
		if(pattern.length==guitar.length && name!=null) { //jesli sie zgadzaja wymiary
			gripPattern=pattern;
			guitarSound=guitar;
			this.name=name;
		}
	}
	
	public void set() {  //zmieniam plik z dzwiekami
		for(int i=0;i<guitarSound.length;++i) {
			if(gripPattern[i]!=-1) {
				guitarSound[i][0]=gripPattern[i];
			}
		}
	}

}
